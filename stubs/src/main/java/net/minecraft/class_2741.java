// Stand-in for Minecraft's block state Properties (intermediary class_2741).
package net.minecraft;

public final class class_2741 {
    private class_2741() {}

    /** HORIZONTAL_FACING */
    public static final class_2754<class_2350> field_12481 = class_2754.of("facing",
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
}
