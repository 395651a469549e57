// Stand-in for Minecraft's HeldItemContext (intermediary class_11566): something in a world.
package net.minecraft;

public interface class_11566 {
    class_1937 method_73183();
}
