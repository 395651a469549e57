// Stand-in for Minecraft's ItemModelManager (intermediary class_10442): fills item render states.
package net.minecraft;

public class class_10442 {
    public void method_65595(class_10444 state, class_1799 stack, class_811 context, class_1297 entity) {
        state.stack = stack.method_7972();
        state.context = context;
    }

    /**
     * Copies stack and context only; world, holder and seed are ignored, unlike Minecraft, which
     * resolves the item's model.
     */
    public void method_65598(class_10444 state, class_1799 stack, class_811 context, class_1937 world,
                             class_11566 heldItemContext, int seed) {
        state.method_65597();
        if (!stack.method_7960()) {
            state.stack = stack.method_7972();
            state.context = context;
        }
    }
}
