// Stand-in for Minecraft's SlotActionType (intermediary class_1713): the kinds of slot click.
package net.minecraft;

public enum class_1713 {
    /** PICKUP */
    field_7790,
    /** QUICK_MOVE (shift-click) */
    field_7794
}
