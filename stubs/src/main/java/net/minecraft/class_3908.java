// Stand-in for Minecraft's NamedScreenHandlerFactory (intermediary class_3908): makes the screen
// handler a player opens, and names its screen.
package net.minecraft;

public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
