// Stand-in for Minecraft's RangedWeaponItem (intermediary class_1811): a bow or crossbow; a shot asks
// the shooter for ammo, takes each projectile's cost from it and spawns the arrows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    protected class_1811(class_1792.class_1793 settings) {
        super(settings);
    }

    public abstract Predicate<class_1799> method_19268();

    /** Releasing the weapon fires at once: the shooter's ammo, loaded, becomes arrows in the world. */
    public boolean onStoppedUsing(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 ammo = user.method_18808(stack);
        if (ammo.method_7960()) {
            return false;
        }
        for (class_1799 projectile : load(stack, ammo, user)) {
            class_1665 arrow = projectile.method_31574(class_1802.field_8236)
                    ? new class_1679(world, projectile, stack) : new class_1667(world, projectile, stack);
            arrow.method_7432(user);
            arrow.method_5814(user.method_23317(), user.method_23318(), user.method_23321());
            world.method_8649(arrow);
        }
        return true;
    }

    /** The projectiles of one shot: the first from the ammo, each multishot extra from a copy of it. */
    public static List<class_1799> load(class_1799 weaponStack, class_1799 projectileStack, class_1309 shooter) {
        List<class_1799> projectiles = new ArrayList<>();
        if (projectileStack.method_7960()) {
            return projectiles;
        }
        int count = shooter.method_73183() instanceof class_3218 world ? class_1890.getProjectileCount(world, weaponStack, shooter, 1) : 1;
        class_1799 copy = projectileStack.method_7972();
        for (int i = 0; i < count; i++) {
            class_1799 projectile = method_57391(weaponStack, i == 0 ? projectileStack : copy, shooter, i > 0);
            if (!projectile.method_7960()) {
                projectiles.add(projectile);
            }
        }
        return projectiles;
    }

    /**
     * The stack one projectile uses: its ammo cost (none for a multishot extra, in creative or off a
     * server world) split off the projectile stack; a free one is an intangible one-item copy.
     */
    protected static class_1799 method_57391(class_1799 weaponStack, class_1799 projectileStack, class_1309 shooter, boolean multishot) {
        int cost = !multishot && !shooter.method_56992() && shooter.method_73183() instanceof class_3218 world
                ? class_1890.method_60129(world, weaponStack, projectileStack, 1) : 0;
        if (cost > projectileStack.method_7947()) {
            return class_1799.field_8037;
        }
        if (cost == 0) {
            class_1799 free = projectileStack.method_46651(1);
            free.method_57379(class_9334.field_49642, class_3902.field_17274);
            return free;
        }
        return projectileStack.method_7971(cost);
    }
}
