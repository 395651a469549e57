// Stand-in for Minecraft's Enchantment (intermediary class_1887): its description, the items it supports,
// maximum level, anvil cost and exclusive set; class_1893 keeps the registry of them.
package net.minecraft;

import java.util.function.Predicate;

public class class_1887 {
    private final class_2561 description;
    private final Predicate<class_1799> supportedItems;
    private final int maxLevel;
    private final int anvilCost;
    /** Enchantments in the same exclusive set do not combine; null for none. */
    private final String exclusiveSet;

    public class_1887(int maxLevel) {
        this(class_2561.method_43473(), maxLevel, 1);
    }

    /** Supports every item, excludes nothing. */
    public class_1887(class_2561 description, int maxLevel, int anvilCost) {
        this(description, stack -> true, maxLevel, anvilCost, null);
    }

    public class_1887(class_2561 description, Predicate<class_1799> supportedItems, int maxLevel, int anvilCost, String exclusiveSet) {
        this.description = description;
        this.supportedItems = supportedItems;
        this.maxLevel = maxLevel;
        this.anvilCost = anvilCost;
        this.exclusiveSet = exclusiveSet;
    }

    public class_2561 comp_2686() {
        return description;
    }

    public int method_8183() {
        return maxLevel;
    }

    public int method_58446() {
        return anvilCost;
    }

    /** Two different enchantments not in the same exclusive set. */
    public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
        String set = first.comp_349().exclusiveSet;
        return !first.equals(second) && (set == null || !set.equals(second.comp_349().exclusiveSet));
    }

    public boolean method_60046(class_1799 stack) {
        return supportedItems.test(stack);
    }

    public boolean method_8192(class_1799 stack) {
        return supportedItems.test(stack);
    }

    @Override
    public String toString() {
        return "Enchantment{" + description.getString() + "}";
    }
}
