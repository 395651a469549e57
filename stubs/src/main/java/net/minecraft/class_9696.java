// Stand-in for Minecraft's SingleStackRecipeInput (intermediary class_9696): one stack.
package net.minecraft;

public record class_9696(class_1799 item) implements class_9695 {
}
