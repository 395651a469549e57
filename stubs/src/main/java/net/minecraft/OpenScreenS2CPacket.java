// Stand-in for Minecraft's OpenScreenS2CPacket: the server opened a screen handler for the player;
// for an extended handler type it carries Fabric's opening data, written with the type's codec.
package net.minecraft;

public record OpenScreenS2CPacket(int syncId, class_3917<?> type, class_2561 name, class_2540 data) implements class_2596<class_2602> {
}
