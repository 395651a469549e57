// Stand-in for Minecraft's Enchantment (intermediary class_1887): its description, maximum level and
// anvil cost; it supports every item and combines with every other enchantment.
package net.minecraft;

public class class_1887 {
    private final class_2561 description;
    private final int maxLevel;
    private final int anvilCost;

    public class_1887(int maxLevel) {
        this(class_2561.method_43473(), maxLevel, 1);
    }

    public class_1887(class_2561 description, int maxLevel, int anvilCost) {
        this.description = description;
        this.maxLevel = maxLevel;
        this.anvilCost = anvilCost;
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

    public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
        return !first.equals(second);
    }

    public boolean method_60046(class_1799 stack) {
        return true;
    }

    public boolean method_8192(class_1799 stack) {
        return method_60046(stack);
    }
}
