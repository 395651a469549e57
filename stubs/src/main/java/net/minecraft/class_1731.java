// Stand-in for Minecraft's CraftingResultInventory (intermediary class_1731): the one output
// stack of a crafting-like screen; a take takes the whole stack.
package net.minecraft;

public class class_1731 extends class_1277 {
    public class_1731() {
        super(1);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return method_5441(slot);
    }
}
