// Stand-in for Minecraft's Selectable (intermediary class_6379): a marker here.
package net.minecraft;

public interface class_6379 {
}
