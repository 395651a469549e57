// Stand-in for Minecraft's BlockRenderType (intermediary class_2464).
package net.minecraft;

public enum class_2464 {
    INVISIBLE,
    ENTITYBLOCK_ANIMATED,
    /** MODEL */
    field_11458
}
