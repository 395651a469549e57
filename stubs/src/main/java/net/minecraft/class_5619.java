// Stand-in for Minecraft's EntityRenderers (intermediary class_5619): the renderer factory of each
// entity type (field_27768) and the building of renderers from them.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private class_5619() {}

    private static final Map<class_1299<?>, class_5617<?>> field_27768 = new HashMap<>();

    static {
        field_27768.put(class_1299.field_6122, (class_5617<class_1667>) ArrowRenderer::new);
        field_27768.put(class_1299.field_6135, (class_5617<class_1679>) ArrowRenderer::new);
    }

    /** One renderer per registered factory, in the factories' order. */
    public static Map<class_1299<?>, class_897<?, ?>> method_32176(class_5617.class_5618 context) {
        Map<class_1299<?>, class_897<?, ?>> renderers = new LinkedHashMap<>();
        field_27768.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        return renderers;
    }

    /** Vanilla's arrow renderer, drawing the arrow model (nothing is recorded for it here). */
    public static final class ArrowRenderer<T extends class_1665> extends class_897<T, class_10017> {
        ArrowRenderer(class_5617.class_5618 context) {
            super(context);
        }

        @Override
        public class_10017 method_55269() {
            return new class_10017();
        }
    }
}
