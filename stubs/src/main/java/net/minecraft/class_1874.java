// Stand-in for Minecraft's AbstractCookingRecipe (intermediary class_1874): one input item cooked
// to a result stack.
package net.minecraft;

public abstract class class_1874 implements class_1860<class_9696> {
    private final class_1792 input;
    private final class_1799 result;

    protected class_1874(class_1792 input, class_1799 result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean matches(class_9696 input, class_1937 world) {
        return input.item().method_31574(this.input);
    }

    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }
}
