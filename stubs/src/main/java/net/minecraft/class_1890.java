// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890): reads and writes a stack's
// enchantments component.
package net.minecraft;

import java.util.Map;

public final class class_1890 {
    private class_1890() {}

    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385);
    }

    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.method_57379(class_9334.field_49633, enchantments);
    }

    public static boolean method_58117(class_1799 stack) {
        return !method_57532(stack).method_57543();
    }

    public static void method_8220(class_1799 stack, class_1891 consumer) {
        for (Map.Entry<class_6880<class_1887>, Integer> entry : method_57532(stack).method_57539()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }

    /** How many projectiles one shot uses: none for a plain arrow from an Infinity weapon, else the base amount. */
    public static int method_60129(class_3218 world, class_1799 weaponStack, class_1799 projectileStack, int baseAmmoUse) {
        return levelOf(weaponStack, class_1893.INFINITY) > 0 && projectileStack.method_31574(class_1802.field_8107) ? 0 : baseAmmoUse;
    }

    /** How many projectiles one shot fires: Multishot adds two a level. */
    public static int getProjectileCount(class_3218 world, class_1799 weaponStack, class_1297 shooter, int baseCount) {
        return baseCount + 2 * levelOf(weaponStack, class_1893.MULTISHOT);
    }

    /** The stack's level of the enchantment under this key, 0 without it. */
    public static int levelOf(class_1799 stack, class_5321<class_1887> key) {
        int level = 0;
        for (Map.Entry<class_6880<class_1887>, Integer> entry : method_57532(stack).method_57539()) {
            level = entry.getKey().method_40225(key) ? entry.getValue() : level;
        }
        return level;
    }

    /** Consumer of (enchantment, level). */
    @FunctionalInterface
    public interface class_1891 {
        void accept(class_6880<class_1887> enchantment, int level);
    }
}
