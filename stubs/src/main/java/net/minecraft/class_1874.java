// Stand-in for Minecraft's AbstractCookingRecipe (intermediary class_1874): one input item cooked
// to a result stack, with the experience it gives and the ticks it takes.
package net.minecraft;

public abstract class class_1874 implements class_1860<class_9696> {
    private final class_1792 input;
    private final class_1799 result;
    private final float experience;
    private final int cookingTime;

    protected class_1874(class_1792 input, class_1799 result) {
        this(input, result, 0, 200);
    }

    protected class_1874(class_1792 input, class_1799 result, float experience, int cookingTime) {
        this.input = input;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(class_9696 input, class_1937 world) {
        return input.item().method_31574(this.input);
    }

    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return result.method_7972();
    }

    public float getExperience() {
        return experience;
    }

    public int getCookingTime() {
        return cookingTime;
    }
}
