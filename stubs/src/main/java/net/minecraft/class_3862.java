// Stand-in for Minecraft's SmokingRecipe (intermediary class_3862).
package net.minecraft;

public class class_3862 extends class_1874 {
    public class_3862(class_1792 input, class_1799 result) {
        super(input, result);
    }
}
