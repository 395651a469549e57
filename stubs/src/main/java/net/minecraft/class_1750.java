// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): which way the placer of
// a block faces.
package net.minecraft;

public class class_1750 {
    private final class_2350 playerFacing;

    public class_1750(class_2350 playerFacing) {
        this.playerFacing = playerFacing;
    }

    public class_2350 method_8042() {
        return playerFacing;
    }
}
