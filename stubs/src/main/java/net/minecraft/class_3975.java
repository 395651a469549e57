// Stand-in for Minecraft's StonecuttingRecipe (intermediary class_3975): one input item to a
// result stack.
package net.minecraft;

public class class_3975 implements class_1860<class_9696> {
    private final class_1792 input;
    private final class_1799 result;

    public class_3975(class_1792 input, class_1799 result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean matches(class_9696 input, class_1937 world) {
        return input.item().method_31574(this.input);
    }

    public class_1799 result() {
        return result.method_7972();
    }
}
