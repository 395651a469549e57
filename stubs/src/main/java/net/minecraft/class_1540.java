// Stand-in for Minecraft's FallingBlockEntity (intermediary class_1540): a block state falling as an
// entity.
package net.minecraft;

public class class_1540 extends class_1297 {
    private final class_2680 blockState;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 blockState) {
        super(class_1299.FALLING_BLOCK, world);
        this.blockState = blockState;
        method_5814(x, y, z);
    }

    public class_2680 getBlockState() {
        return blockState;
    }
}
