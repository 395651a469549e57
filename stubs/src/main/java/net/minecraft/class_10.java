// Stand-in for Minecraft's NavigationType (intermediary class_10): how a mob would path through.
package net.minecraft;

public enum class_10 {
    LAND,
    WATER,
    AIR
}
