// Stand-in for Minecraft's RenameItemC2SPacket (intermediary class_2855): the anvil's new name.
package net.minecraft;

public record class_2855(String name) implements class_2596<class_3244> {
}
