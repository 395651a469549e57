// Stand-in for Minecraft's Recipe (intermediary class_1860): whether an input matches.
package net.minecraft;

public interface class_1860<I extends class_9695> {
    boolean matches(I input, class_1937 world);
}
