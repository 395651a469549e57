// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds our mods play.
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    /** The enchanting table's use sound. */
    public static final class_3414 field_15119 = new class_3414(class_2960.method_60656("block.enchantment_table.use"));
}
