// Stand-in for Minecraft's RecipeType (intermediary class_3956): the recipe kinds our mods look up.
package net.minecraft;

public final class class_3956<T extends class_1860<?>> {
    /** SMELTING */
    public static final class_3956<class_1874> field_17546 = new class_3956<>("smelting");
    /** BLASTING */
    public static final class_3956<class_3859> field_17547 = new class_3956<>("blasting");
    /** SMOKING */
    public static final class_3956<class_3862> field_17548 = new class_3956<>("smoking");

    private final String id;

    private class_3956(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
