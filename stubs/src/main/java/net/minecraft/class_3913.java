// Stand-in for Minecraft's PropertyDelegate (intermediary class_3913): indexed int values a
// screen handler shows (furnace times and the like).
package net.minecraft;

public interface class_3913 {
    int get(int index);

    void set(int index, int value);

    int size();
}
