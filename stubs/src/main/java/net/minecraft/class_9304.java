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
        this.field_49389 = new LinkedHashMap<>(levels);
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return field_49389.getOrDefault(enchantment, 0);
    }

    public Set<class_6880<class_1887>> method_57534() {
        return field_49389.keySet();
    }

    public boolean method_57543() {
        return field_49389.isEmpty();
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
