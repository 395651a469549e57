// Stand-in for Minecraft's FurnaceScreenHandler (intermediary class_3858): input, fuel and output
// slots of a furnace inventory, and its progress values.
package net.minecraft;

public class class_3858 extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public class_3858(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        // Passes no handler type, unlike Minecraft's furnace handler, which passes its own furnace
        // type.
        super(null, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        method_7621(new class_1735(inventory, 0, 56, 17));
        method_7621(new class_1735(inventory, 1, 56, 53));
        method_7621(new class_1719(playerInventory.field_7546, inventory, 2, 116, 35));
        method_61624(playerInventory, 8, 84);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing in this stub, unlike Minecraft, which moves the stack between
        // furnace and player slots.
        return class_1799.field_8037;
    }

    /** The cooking arrow's fill, 0 to 1. */
    public float getCookProgress() {
        int spent = propertyDelegate.get(2);
        int total = propertyDelegate.get(3);
        return total != 0 && spent != 0 ? Math.min(1f, (float) spent / total) : 0f;
    }

    /** The flame's fill, 0 to 1. */
    public float getFuelProgress() {
        int total = propertyDelegate.get(1);
        return Math.min(1f, (float) propertyDelegate.get(0) / (total == 0 ? 200 : total));
    }

    public boolean isBurning() {
        return propertyDelegate.get(0) > 0;
    }
}
