// Stand-in for Minecraft's ScreenHandlerContext (intermediary class_3914): the world and position
// a screen handler was opened at, if any.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public interface class_3914 {
    /** EMPTY: no world; every lookup gives its fallback. */
    class_3914 field_17304 = new class_3914() {
        @Override
        public <T> T method_17396(BiFunction<class_1937, class_2338, T> getter, T fallback) {
            return fallback;
        }
    };

    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            @Override
            public <T> T method_17396(BiFunction<class_1937, class_2338, T> getter, T fallback) {
                T value = getter.apply(world, pos);
                return value != null ? value : fallback;
            }
        };
    }

    <T> T method_17396(BiFunction<class_1937, class_2338, T> getter, T fallback);

    default void method_17393(BiConsumer<class_1937, class_2338> action) {
        method_17396((world, pos) -> {
            action.accept(world, pos);
            return null;
        }, null);
    }
}
