// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks our mods name,
// registered under their ids, plus a few that tests place.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10036 = register("fire", new class_4770(class_4970.class_2251.method_9637()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 SHORT_GRASS = register("short_grass", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 TALL_GRASS = register("tall_grass", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 FERN = register("fern", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 SNOW = register("snow", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 DEAD_BUSH = register("dead_bush", new class_2248(class_4970.class_2251.method_9637()));
    /** ENCHANTING_TABLE */
    public static final class_2248 field_10485 = register("enchanting_table", new class_2248(class_4970.class_2251.method_9637()));
    /** FLETCHING_TABLE */
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2199 ANVIL = register("anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2199 CHIPPED_ANVIL = register("chipped_anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2199 DAMAGED_ANVIL = register("damaged_anvil", new class_2199(class_4970.class_2251.method_9637()));
    public static final class_2244 RED_BED = register("red_bed", new class_2244(class_4970.class_2251.method_9637()));
    public static final class_2248 GRINDSTONE = register("grindstone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 BREWING_STAND = register("brewing_stand", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 STONECUTTER = register("stonecutter", new class_2248(class_4970.class_2251.method_9637()));

    static void bootstrap() {
    }

    private static <T extends class_2248> T register(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
