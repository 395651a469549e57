// Stand-in for Minecraft's ServerRecipeManager (intermediary class_1863): the recipes of each type,
// looked up by first match.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_3956<?>, List<class_8786<?>>> byType = new HashMap<>();

    public class_1863(Map<class_3956<?>, List<class_8786<?>>> recipes) {
        byType.putAll(recipes);
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : byType.getOrDefault(type, List.of())) {
            if (((T) entry.comp_1933()).matches(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    public static <I extends class_9695, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) {
        return (input, world) -> world.method_64577().method_8132(type, input, world);
    }

    @FunctionalInterface
    public interface class_7266<I extends class_9695, T extends class_1860<I>> {
        Optional<class_8786<T>> method_42303(I input, class_3218 world);
    }
}
