// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the player's own
// inventory screen.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        method_61624(inventory, 8, 84);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /** A shift-click moves a main stack (slots 0-26) into the hotbar (27-35), a hotbar stack into the main slots. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        class_1799 before = stack.method_7972();
        if (stack.method_7960() || !(index < 27 ? method_7616(stack, 27, 36, false) : method_7616(stack, 0, 27, false))) {
            return class_1799.field_8037;
        }
        slot.method_53512(stack.method_7960() ? class_1799.field_8037 : stack);
        return before;
    }
}
