// Stand-in for Minecraft's ItemTags (intermediary class_3489): the item tags our mods test; class_1802
// binds its items to them as vanilla's tag files list them.
package net.minecraft;

public final class class_3489 {
    private class_3489() {}

    public static final class_6862<class_1792> field_15537 = tag("planks");
    public static final class_6862<class_1792> field_15539 = tag("logs");
    // three more wood-input tags
    public static final class_6862<class_1792> field_40987 = tag("bamboo_blocks");
    public static final class_6862<class_1792> field_21957 = tag("crimson_stems");
    public static final class_6862<class_1792> field_21958 = tag("warped_stems");
    // stonecutter output ranks, in the order of the sawmill outputs
    public static final class_6862<class_1792> field_15557 = tag("wooden_slabs");
    public static final class_6862<class_1792> field_15534 = tag("wooden_stairs");
    public static final class_6862<class_1792> field_17620 = tag("wooden_fences");
    public static final class_6862<class_1792> field_40858 = tag("fence_gates");
    public static final class_6862<class_1792> field_15552 = tag("wooden_doors");
    public static final class_6862<class_1792> field_15550 = tag("wooden_trapdoors");
    public static final class_6862<class_1792> field_15540 = tag("wooden_buttons");
    public static final class_6862<class_1792> field_15555 = tag("wooden_pressure_plates");
    public static final class_6862<class_1792> field_15533 = tag("signs");
    // weapon, tool and armour kinds the enchantment rules test
    public static final class_6862<class_1792> field_42611 = tag("swords");
    public static final class_6862<class_1792> field_42612 = tag("axes");
    public static final class_6862<class_1792> field_42613 = tag("pickaxes");
    public static final class_6862<class_1792> field_42614 = tag("shovels");
    public static final class_6862<class_1792> field_42615 = tag("hoes");
    public static final class_6862<class_1792> field_48294 = tag("foot_armor");
    public static final class_6862<class_1792> field_48295 = tag("leg_armor");
    public static final class_6862<class_1792> field_48296 = tag("chest_armor");
    public static final class_6862<class_1792> field_48297 = tag("head_armor");
    public static final class_6862<class_1792> field_63257 = tag("spears");

    private static class_6862<class_1792> tag(String id) {
        return new class_6862<>(class_2960.method_60656(id));
    }
}
