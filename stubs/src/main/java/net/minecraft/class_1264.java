// Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops stacks into the world as
// item entities.
package net.minecraft;

public final class class_1264 {
    private class_1264() {}

    /** Spawns the stack as item entities at x, y, z, at most a max stack each. */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        while (!stack.method_7960()) {
            world.method_8649(new ItemEntity(world, x + 0.5, y + 0.5, z + 0.5, stack.method_7971(stack.method_7914())));
        }
    }

    /** ItemEntity: a stack lying in the world. */
    public static class ItemEntity extends class_1297 {
        private final class_1799 stack;

        public ItemEntity(class_1937 world, double x, double y, double z, class_1799 stack) {
            super(class_1299.ITEM, world);
            this.stack = stack;
            method_5814(x, y, z);
        }

        public class_1799 getStack() {
            return stack;
        }

        /** A player touches it: on the server the stack goes into the player's inventory; once empty it is gone. */
        public void method_5694(class_1657 player) {
            if (!method_73183().method_8608() && !method_31481()) {
                player.method_31548().method_7394(stack);
                if (stack.method_7960()) {
                    method_31472();
                }
            }
        }
    }
}
