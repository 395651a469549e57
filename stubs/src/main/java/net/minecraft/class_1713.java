// Stand-in for Minecraft's SlotActionType (intermediary class_1713): the kinds of slot click.
package net.minecraft;

public enum class_1713 {
    /** PICKUP */
    field_7790
}
