// Stand-in for Minecraft's OrderedRenderCommandQueue (intermediary class_11659): it only records
// what was submitted to be drawn: items and named models.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_11659 {
    /** One submitted item: the stack, its display context, the pose it was drawn with and its light. */
    public record ItemDraw(class_1799 stack, class_811 context, Matrix4f pose, int light) {}

    public final List<ItemDraw> items = new ArrayList<>();

    /** One submitted model: which model, the pose it was drawn with and its light. */
    public record ModelDraw(String model, Matrix4f pose, int light) {}

    public final List<ModelDraw> models = new ArrayList<>();

    public void submitModel(String model, class_4587 matrices, int light) {
        models.add(new ModelDraw(model, new Matrix4f(matrices.pose()), light));
    }
}
