// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, status effects, the stacks
// in its hands, creative mode, and attacks on a raised shield.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> statusEffects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> handStacks = new LinkedHashMap<>();
    private float health = 20.0F;
    private boolean creative;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = class_3532.method_15363(health, 0.0F, getMaxHealth());
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public void method_6025(float amount) {
        if (health > 0.0F) {
            setHealth(health + amount);
        }
    }

    public Collection<class_1293> method_6026() {
        return statusEffects.values();
    }

    public boolean addStatusEffect(class_1293 effect) {
        statusEffects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return statusEffects.remove(effect) != null;
    }

    public class_1799 method_5998(class_1268 hand) {
        return handStacks.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        handStacks.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    @Override
    public class_1799 method_59958() {
        return method_6047();
    }

    public boolean method_56992() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** Seconds a shield stays disabled after this entity's attack: 5 with an axe, else none. */
    public float method_67125() {
        return method_59958().method_31573(class_3489.field_42612) ? 5.0F : 0.0F;
    }

    /** Whether a shield is raised; ticks it stays disabled after a hit took it down. */
    public boolean blocking;
    public int shieldDisabledTicks;

    /** Attacks the target: a raised shield takes the blow and is disabled for this entity's weapon's time. */
    public void attack(class_1297 target) {
        if (target instanceof class_1309 living && living.blocking) {
            living.shieldDisabledTicks = Math.round(method_67125() * 20);
            living.blocking = living.shieldDisabledTicks == 0;
        }
    }

    /** The projectile this entity would shoot from the weapon: none by default. */
    public class_1799 method_18808(class_1799 weaponStack) {
        return class_1799.field_8037;
    }
}
