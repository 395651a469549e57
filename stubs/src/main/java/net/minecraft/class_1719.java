// Stand-in for Minecraft's FurnaceOutputSlot (intermediary class_1719): a take-only slot for what a
// furnace made.
package net.minecraft;

public class class_1719 extends class_1735 {
    private final class_1657 player;

    public class_1719(class_1657 player, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.player = player;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return false;
    }

    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        super.method_7667(player, stack);
    }
}
