// Stand-in for Minecraft's SoundCategory (intermediary class_3419).
package net.minecraft;

public enum class_3419 {
    MASTER,
    /** BLOCKS */
    field_15245
}
