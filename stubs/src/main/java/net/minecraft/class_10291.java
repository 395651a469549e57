// Stand-in for Minecraft's CuttingRecipeDisplay (intermediary class_10291): one stonecutter
// option, shown as comp_3251 and made by the recipe comp_3252.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_10291<T extends class_1860<?>>(SlotDisplay comp_3251, Optional<class_8786<T>> comp_3252) {
    /** SlotDisplay: what an option shows, resolved against the display context. */
    @FunctionalInterface
    public interface SlotDisplay {
        class_1799 method_64742(class_10352 context);
    }

    /** GroupEntry: one option of a grouping, for the input item it cuts. */
    public record class_10292<T extends class_1860<?>>(class_1792 input, class_10291<T> comp_3254) {
    }

    /** Grouping: the options offered for one input. */
    public record class_10293<T extends class_1860<?>>(List<class_10292<T>> comp_3255) {
        public int method_64717() {
            return comp_3255.size();
        }

        /** The options whose input is the stack's item, in this grouping's order. */
        public class_10293<T> filter(class_1799 stack) {
            return new class_10293<>(comp_3255.stream().filter(entry -> !stack.method_7960() && stack.method_31574(entry.input())).toList());
        }
    }
}
