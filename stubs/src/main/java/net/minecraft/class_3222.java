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
}
