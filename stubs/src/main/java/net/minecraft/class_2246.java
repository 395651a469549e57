// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks our mods name,
// registered under their ids, plus a few that tests place.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    /**
     * Air is an ordinary block with default settings here, unlike the game, where it has no
     * collision and can be replaced.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10036 = register("fire", new class_4770(class_4970.class_2251.method_9637()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 SHORT_GRASS = register("short_grass", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 TALL_GRASS = register("tall_grass", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 FERN = register("fern", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 SNOW = register("snow", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 DEAD_BUSH = register("dead_bush", new class_2248(class_4970.class_2251.method_9637()));
    /** ENCHANTING_TABLE */
    public static final class_2248 field_10485 = register("enchanting_table", new EnchantingTableBlock(class_4970.class_2251.method_9637()));
    /** FLETCHING_TABLE */
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2199 ANVIL = register("anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2199 CHIPPED_ANVIL = register("chipped_anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2199 DAMAGED_ANVIL = register("damaged_anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2244 RED_BED = register("red_bed", new class_2244(class_4970.class_2251.method_9637()));
    /** Opens its screen on use, from the server. */
    public static final class_2248 GRINDSTONE = register("grindstone", new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            // Unlike the game, neither this nor the stonecutter counts the interaction in the
            // player's statistics.
            if (!world.method_8608()) {
                player.method_17355(new class_747((syncId, inventory, p) -> new class_3803(syncId, inventory, class_3914.method_17392(world, pos)),
                        class_2561.method_43471("container.grindstone_title")));
            }
            return class_1269.field_5812;
        }
    });
    /**
     * A plain block with no block entity or screen here, unlike the game's brewing stand.
     */
    public static final class_2248 BREWING_STAND = register("brewing_stand", new class_2248(class_4970.class_2251.method_9637()));
    /** Opens its cutting screen on use, from the server. */
    public static final class_2248 STONECUTTER = register("stonecutter", new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            if (!world.method_8608()) {
                player.method_17355(new class_747((syncId, inventory, p) -> new class_3971(syncId, inventory, class_3914.method_17392(world, pos)),
                        class_2561.method_43471("container.stonecutter")));
            }
            return class_1269.field_5812;
        }
    });

    static void bootstrap() {
    }

    private static <T extends class_2248> T register(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
