// Stand-in for Minecraft's EnchantingTableBlockEntityRenderState (intermediary class_11964).
package net.minecraft;

public class class_11964 extends class_11954 {
}
