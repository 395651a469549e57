// Stand-in for Minecraft's FallingBlockEntity (intermediary class_1540): a block state falling as an
// entity; it lands on the first block below and is placed there, or breaks when its spot is taken.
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

    /** One tick: falls a block while the block below is air, else lands (placed, or destroyed on landing). */
    public void tick() {
        class_1937 world = method_73183();
        class_2338 pos = new class_2338((int) Math.floor(method_23317()), (int) Math.floor(method_23318()), (int) Math.floor(method_23321()));
        if (method_31481() || world.method_8608()) {
            return;
        }
        if (world.method_8320(pos.method_10074()).method_26215()) {
            method_5814(method_23317(), method_23318() - 1, method_23321());
            return;
        }
        method_31472();
        if (world.method_8320(pos).method_26215()) {
            world.method_8652(pos, blockState, 3);
        } else if (blockState.method_26204() instanceof class_2199 anvil) {
            anvil.method_10129(world, pos, this);
        }
    }
}
