// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the stack components our
// mods use.
package net.minecraft;

/**
 * These keys carry only an id, unlike Minecraft's component types, which also carry a codec and a
 * packet codec.
 */
public final class class_9334 {
    private class_9334() {}

    /** ENCHANTMENTS */
    public static final class_9331<class_9304> field_49633 = new class_9331<>("minecraft:enchantments");
    /** REPAIR_COST */
    public static final class_9331<Integer> field_49639 = new class_9331<>("minecraft:repair_cost");
    /** INTANGIBLE_PROJECTILE */
    public static final class_9331<class_3902> field_49642 = new class_9331<>("minecraft:intangible_projectile");
    /** CUSTOM_DATA */
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
    /** CUSTOM_NAME */
    public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
    public static final class_9331<Integer> DAMAGE = new class_9331<>("minecraft:damage");
    /** POTION_CONTENTS */
    public static final class_9331<class_1844> field_49651 = new class_9331<>("minecraft:potion_contents");
}
