// Stand-in for Minecraft's BedBlockEntityRenderState (intermediary class_11952).
package net.minecraft;

public class class_11952 extends class_11954 {
}
