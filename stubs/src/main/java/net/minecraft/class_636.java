// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): sends the player's
// actions through the network handler.
package net.minecraft;

public class class_636 {
    private final class_634 networkHandler;

    public class_636(class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    public void method_2900(int syncId, int buttonId) {
        networkHandler.method_52787(new class_2811(syncId, buttonId));
    }
}
