// Stand-in for Minecraft's ForgingScreenHandler (intermediary class_4861): input slots, an output
// slot and the player's slots; the output is recomputed whenever the input changes.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    protected class_1263 field_22480;
    protected final class_3914 field_22481;

    protected class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context, class_8047 slots) {
        super(type, syncId);
        this.field_22481 = context;
        class_1277 input = new class_1277(slots.inputs.size());
        input.addListener(this::method_7609);
        this.field_22480 = input;
        for (class_8047.Entry entry : slots.inputs) {
            method_7621(new class_1735(field_22480, entry.slotId(), entry.x(), entry.y()) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return entry.accepts().test(stack);
                }
            });
        }
        method_7621(new class_1735(field_22479, 0, slots.output.x(), slots.output.y()) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 player) {
                return method_24927(player, method_7681());
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                method_24923(player, stack);
            }
        });
        method_61624(playerInventory, 8, 84);
    }

    protected abstract boolean method_24927(class_1657 player, boolean present);

    protected abstract void method_24923(class_1657 player, class_1799 stack);

    public abstract void method_24928();

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == field_22480) {
            method_24928();
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        field_22481.method_17393((world, pos) -> method_7607(player, field_22480));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Always usable, unlike Minecraft, which needs a fitting block at the context position and
        // the player within reach of it.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing in this stub, unlike Minecraft, which moves stacks between the
        // input, output and player slots.
        return class_1799.field_8037;
    }
}
