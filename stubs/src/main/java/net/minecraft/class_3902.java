// Stand-in for Minecraft's Unit (intermediary class_3902).
package net.minecraft;

public enum class_3902 {
    field_17274
}
