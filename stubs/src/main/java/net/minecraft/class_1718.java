// Stand-in for Minecraft's EnchantmentScreenHandler (intermediary class_1718): an item slot and a
// lapis slot; button 0-2 enchants for that many levels and button + 1 lapis.
package net.minecraft;

public class class_1718 extends class_1703 {
    private final class_1263 field_7809;
    private final class_3914 field_7813;
    private final class_3915 field_7814 = class_3915.create();

    public class_1718(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.field_7813 = context;
        class_1277 inventory = new class_1277(2);
        inventory.addListener(this::method_7609);
        this.field_7809 = inventory;
        method_7621(new class_1735(field_7809, 0, 15, 47));
        method_7621(new class_1735(field_7809, 1, 35, 47));
        method_61624(playerInventory, 8, 84);
    }

    public int method_7638() {
        class_1799 lapis = field_7809.method_5438(1);
        return lapis.method_7960() ? 0 : lapis.method_7947();
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        class_1799 stack = field_7809.method_5438(0);
        int cost = id + 1;
        if (id < 0 || id > 2 || stack.method_7960() || (!player.method_56992() && method_7638() < cost)) {
            return false;
        }
        if (!player.method_56992()) {
            field_7809.method_5438(1).method_7934(cost);
        }
        player.method_7286(stack, cost);
        field_7809.method_5431();
        return true;
    }

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        field_7813.method_17393((world, pos) -> method_7607(player, field_7809));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }
}
