// Stand-in for Minecraft's BrewingStandScreenHandler (intermediary class_1708): three potion slots,
// an ingredient slot and a fuel slot.
package net.minecraft;

public class class_1708 extends class_1703 {
    private final class_1263 inventory;

    public class_1708(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(null, syncId);
        this.inventory = inventory;
        method_7621(new class_1711(inventory, 0, 56, 51));
        method_7621(new class_1711(inventory, 1, 79, 58));
        method_7621(new class_1711(inventory, 2, 102, 51));
        method_7621(new class_1735(inventory, 3, 79, 17));
        method_7621(new class_1735(inventory, 4, 17, 17));
        method_61624(playerInventory, 8, 84);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing in this stub, while Minecraft's brewing stand moves stacks
        // between its five slots and the player's inventory.
        return class_1799.field_8037;
    }

    /** PotionSlot: holds one bottle. */
    static class class_1711 extends class_1735 {
        class_1711(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public int method_7676(class_1799 stack) {
            return 1;
        }

        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            super.method_7667(player, stack);
        }
    }
}
