// Stand-in for Minecraft's Enchantments (intermediary class_1893): keys of the enchantments our
// mods name.
package net.minecraft;

public final class class_1893 {
    private class_1893() {}

    /** MENDING */
    public static final class_5321<class_1887> field_9101 = key("mending");

    private static class_5321<class_1887> key(String id) {
        return new class_5321<>(class_2960.method_60656("enchantment"), class_2960.method_60656(id));
    }
}
