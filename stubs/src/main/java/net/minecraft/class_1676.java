// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): its owner and the hits the
// game delivers to it (method_7488 hands a hit to the block or entity handler).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    /** What the game calls when the projectile's flight meets a block or an entity. */
    public void method_7488(class_239 hit) {
        if (hit instanceof class_3965 blockHit) {
            method_24920(blockHit);
        } else if (hit instanceof class_3966 entityHit) {
            method_7454(entityHit);
        }
    }

    protected void method_24920(class_3965 hit) {
    }

    protected void method_7454(class_3966 hit) {
    }
}
