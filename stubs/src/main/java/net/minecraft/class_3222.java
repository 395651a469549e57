// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player in a server world,
// with its network handler and interaction manager.
package net.minecraft;

public class class_3222 extends class_1657 {
    /** networkHandler */
    public final class_3244 networkHandler = new class_3244(this);
    /** interactionManager */
    public final class_3225 interactionManager = new class_3225(this);

    public class_3222(class_3218 world) {
        super(world);
    }

    /** A server tick: an open screen the player can no longer use closes. */
    public void tick() {
        if (field_7512 != field_7498 && !field_7512.method_7597(this)) {
            method_7346();
        }
    }
}
