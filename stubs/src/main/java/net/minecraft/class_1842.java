// Stand-in for Minecraft's Potion (intermediary class_1842): a named potion with a colour.
package net.minecraft;

public class class_1842 {
    private final String name;
    private final int color;

    public class_1842(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public int color() {
        return color;
    }

    @Override
    public String toString() {
        return "Potion{" + name + "}";
    }
}
