// Stand-in for Minecraft's CraftingResultInventory (intermediary class_1731): the one output
// stack of a crafting-like screen.
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() {
        super(1);
    }
}
