// Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): enchantment levels
// kept in the map field_49389.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> field_49389;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) {
        // No range check is made here, while Minecraft rejects levels outside 0 to 255.
        this.field_49389 = new LinkedHashMap<>(levels);
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return field_49389.getOrDefault(enchantment, 0);
    }

    public Set<class_6880<class_1887>> method_57534() {
        return field_49389.keySet();
    }

    public Set<Map.Entry<class_6880<class_1887>, Integer>> method_57539() {
        return field_49389.entrySet();
    }

    public boolean method_57543() {
        return field_49389.isEmpty();
    }

    /** Builder: levels to change, starting from a component; level 0 or less removes. */
    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 base) {
            this.levels = new LinkedHashMap<>(base.field_49389);
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                levels.remove(enchantment);
            } else {
                // A level above 255 is stored as given here, while Minecraft's builder caps it at
                // 255.
                levels.put(enchantment, level);
            }
        }

        public class_9304 method_57549() {
            return new class_9304(levels);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9304 component && component.field_49389.equals(field_49389);
    }

    @Override
    public int hashCode() {
        return field_49389.hashCode();
    }

    @Override
    public String toString() {
        return "Enchantments" + field_49389;
    }
}
