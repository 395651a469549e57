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

    /** How many projectiles one shot uses: the base amount (no enchantment changes it here). */
    public static int method_60129(class_3218 world, class_1799 weaponStack, class_1799 projectileStack, int baseAmmoUse) {
        return baseAmmoUse;
    }

    /** Consumer of (enchantment, level). */
    @FunctionalInterface
    public interface class_1891 {
        void accept(class_6880<class_1887> enchantment, int level);
    }
}
