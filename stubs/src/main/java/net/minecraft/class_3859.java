// Stand-in for Minecraft's BlastingRecipe (intermediary class_3859).
package net.minecraft;

public class class_3859 extends class_1874 {
    public class_3859(class_1792 input, class_1799 result) {
        super(input, result);
    }
}
