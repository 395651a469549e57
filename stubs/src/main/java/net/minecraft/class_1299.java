// Stand-in for Minecraft's EntityType (intermediary class_1299).
package net.minecraft;

/**
 * Keeps only an id, unlike Minecraft's EntityType, which also holds its entity factory, spawn
 * group and dimensions.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1667> field_6122 = register("arrow");
    public static final class_1299<class_1679> field_6135 = register("spectral_arrow");
    public static final class_1299<class_1295> AREA_EFFECT_CLOUD = register("area_effect_cloud");
    public static final class_1299<class_1540> FALLING_BLOCK = register("falling_block");
    public static final class_1299<class_1264.ItemEntity> ITEM = register("item");
    public static final class_1299<class_1657> PLAYER = register("player");

    private final String id;

    public class_1299(String id) {
        this.id = id;
    }

    private static <T extends class_1297> class_1299<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<T>(id));
    }

    @Override
    public String toString() {
        return "EntityType{" + id + "}";
    }
}
