// Stand-in for Minecraft's ItemRenderState (intermediary class_10444): the item to draw; drawing it
// records it in the queue.
package net.minecraft;

import org.joml.Matrix4f;

public class class_10444 {
    public class_1799 stack = class_1799.field_8037;
    public class_811 context = class_811.field_4315;

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColor) {
        if (!stack.method_7960()) {
            queue.items.add(new class_11659.ItemDraw(stack, context, new Matrix4f(matrices.pose()), light));
        }
    }

    public boolean method_65606() {
        return stack.method_7960();
    }

    public void method_65597() {
        stack = class_1799.field_8037;
    }
}
