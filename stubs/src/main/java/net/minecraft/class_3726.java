// Stand-in for Minecraft's ShapeContext (intermediary class_3726): who a shape is asked for.
package net.minecraft;

public interface class_3726 {
}
