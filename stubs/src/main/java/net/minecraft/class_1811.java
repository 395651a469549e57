// Stand-in for Minecraft's RangedWeaponItem (intermediary class_1811): a weapon that shoots the
// projectiles its predicate accepts.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    protected class_1811(class_1792.class_1793 settings) {
        super(settings);
    }

    public abstract Predicate<class_1799> method_19268();

    /** The stack one shot uses: one item split off the projectile stack (a copy for multishot). */
    protected static class_1799 method_57391(class_1799 weaponStack, class_1799 projectileStack, class_1309 shooter, boolean multishot) {
        return multishot ? projectileStack.method_46651(1) : projectileStack.method_7971(1);
    }
}
