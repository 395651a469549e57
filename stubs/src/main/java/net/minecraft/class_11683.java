// Stand-in for Minecraft's ModelCommandRenderer (intermediary class_11683) and its CrumblingOverlayCommand;
// nothing here uses either.
package net.minecraft;

public class class_11683 {
    public static class class_11792 {
    }
}
