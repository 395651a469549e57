// Stand-in for Minecraft's AbstractFireBlock (intermediary class_4770): where fire may be set.
package net.minecraft;

public class class_4770 extends class_2248 {
    public class_4770(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Fire for the cell: plain fire. */
    public static class_2680 method_24416(class_1922 world, class_2338 pos) {
        return class_2246.field_10036.method_9564();
    }

    /** Fire may stand in an empty cell that touches a block. */
    public static boolean method_30032(class_1937 world, class_2338 pos, class_2350 direction) {
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }
        for (class_2350 side : class_2350.values()) {
            if (!world.method_8320(pos.method_10093(side)).method_26215()) {
                return true;
            }
        }
        return false;
    }
}
