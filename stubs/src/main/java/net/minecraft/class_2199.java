// Stand-in for Minecraft's AnvilBlock (intermediary class_2199): a falling block that faces a
// horizontal direction and wears with use.
package net.minecraft;

public class class_2199 extends class_2248 {
    /** FACING */
    public static final class_2754<class_2350> field_9883 = class_2741.field_12481;

    public class_2199(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_9883);
    }

    /** Opens the anvil's screen from the server; both sides report success. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            player.method_17355(method_17454(state, world, pos));
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return new class_747((syncId, inventory, player) -> new class_1706(syncId, inventory, class_3914.method_17392(world, pos)),
                class_2561.method_43471("container.repair"));
    }

    /** A falling anvil broke on landing at pos; the stand-in has nothing more to do. */
    public void method_10129(class_1937 world, class_2338 pos, class_1540 fallingBlockEntity) {
    }

    /** The next worn anvil, facing the same way: anvil, chipped, damaged, then none. */
    public static class_2680 damage(class_2680 state) {
        class_2248 block = state.method_26204();
        class_2248 next = block == class_2246.ANVIL ? class_2246.CHIPPED_ANVIL : block == class_2246.CHIPPED_ANVIL ? class_2246.DAMAGED_ANVIL : null;
        return next == null ? null : next.method_9564().method_11657(field_9883, state.method_11654(field_9883));
    }
}
