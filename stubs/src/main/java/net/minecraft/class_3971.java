// Stand-in for Minecraft's StonecutterScreenHandler (intermediary class_3971): an input slot, the
// cutting options for it, and an output slot.
package net.minecraft;

import java.util.List;

public class class_3971 extends class_1703 {
    private final class_3914 field_17630;
    private class_10291.class_10293<class_3975> field_54600 = new class_10291.class_10293<>(List.of());
    private final class_1937 field_17632;
    private final class_1277 input = new class_1277(1);
    private final class_1731 output = new class_1731();

    public class_3971(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.field_17630 = context;
        this.field_17632 = playerInventory.field_7546.method_73183();
        input.addListener(this::method_7609);
        method_7621(new class_1735(input, 0, 20, 33));
        method_7621(new class_1735(output, 0, 143, 33) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        method_61624(playerInventory, 8, 84);
    }

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == input) {
            method_17855(input.method_5438(0));
        }
    }

    /** updateInput: the options the world's recipes offer for the new input; the output is cleared. */
    private void method_17855(class_1799 stack) {
        field_54600 = field_17632 instanceof class_3218 server ? server.method_64577().getStonecutterRecipes().filter(stack)
                : new class_10291.class_10293<>(List.of());
        output.method_5447(0, class_1799.field_8037);
    }

    /** getAvailableRecipes: the options the screen shows. */
    public class_10291.class_10293<class_3975> getAvailableRecipes() {
        return field_54600;
    }

    /** Usable while a stonecutter stands at the handler's position. */
    @Override
    public boolean method_7597(class_1657 player) {
        return method_17695(field_17630, player, class_2246.STONECUTTER);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        field_17630.method_17393((world, pos) -> method_7607(player, input));
    }
}
