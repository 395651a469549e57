// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): an arrow with the
// stack it is picked up as and the weapon it was shot from; it sticks in the block it hits and is
// gone after hitting an entity.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private class_1799 stack = class_1799.field_8037;
    private class_1799 weapon;
    private boolean inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world);
        this.stack = stack.method_7972();
        this.weapon = weapon == null ? null : weapon.method_7972();
    }

    @Override
    protected void method_24920(class_3965 hit) {
        super.method_24920(hit);
        this.inGround = true;
    }

    /** It is used up on the entity it hits. */
    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        method_31472();
    }

    public boolean isInGround() {
        return inGround;
    }

    public class_1799 method_54759() {
        return stack.method_7972();
    }

    public void method_57313(class_1799 stack) {
        this.stack = stack.method_7972();
    }

    @Override
    public class_1799 method_59958() {
        return weapon;
    }
}
