// Stand-in for Minecraft's EntityRenderManager (intermediary class_898): the renderer of each
// entity type (field_4696), built from the factories when the client starts.
package net.minecraft;

import java.util.Map;

public class class_898 {
    private Map<class_1299<?>, class_897<?, ?>> field_4696 = Map.of();
    private final class_10201 field_55290 = new class_10201();

    /** Builds the renderers from the factories, as a resource reload does; the map is read-only. */
    public void reload(class_5617.class_5618 context) {
        field_4696 = Map.copyOf(class_5619.method_32176(context));
    }

    public class_10201 equipmentModelLoader() {
        return field_55290;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        return (class_897<? super T, ?>) field_4696.get(entity.method_5864());
    }

    /** Renders an entity as a frame does: fill the state, then draw it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_1297> void render(T entity, float tickProgress, class_4587 matrices, class_11659 queue) {
        class_897 renderer = method_3953(entity);
        class_10017 state = renderer.method_55269();
        renderer.method_62354(entity, state, tickProgress);
        renderer.method_3936(state, matrices, queue, new class_12075());
    }
}
