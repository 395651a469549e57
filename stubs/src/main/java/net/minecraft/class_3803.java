// Stand-in for Minecraft's GrindstoneScreenHandler (intermediary class_3803): two inputs and an
// output that is the input with its enchantments ground off, or two like items repaired.
package net.minecraft;

public class class_3803 extends class_1703 {
    private final class_1263 field_16772;
    private final class_1263 result = new class_1731();
    private final class_3914 context;

    public class_3803(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        // Anonymous classes in this order: $1 the input, $2 and $3 the input slots, $4 the output.
        this.field_16772 = new class_1277(2) {
            @Override
            public void method_5431() {
                super.method_5431();
                method_7609(this);
            }
        };
        method_7621(new class_1735(field_16772, 0, 49, 19) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7963() || class_1890.method_58117(stack);
            }
        });
        method_7621(new class_1735(field_16772, 1, 49, 40) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_7963() || class_1890.method_58117(stack);
            }
        });
        method_7621(new class_1735(result, 0, 129, 34) {
            private final class_3803 field_16780 = class_3803.this;

            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            /** Both inputs are used up; the player gets their enchantment levels as experience. */
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                class_1263 input = field_16780.field_16772;
                // The game spawns experience orbs worth a random amount from the non-curse
                // enchantments, while this stub adds the summed levels straight to the player.
                player.method_7255(levels(input.method_5438(0)) + levels(input.method_5438(1)));
                input.method_5447(0, class_1799.field_8037);
                input.method_5447(1, class_1799.field_8037);
            }

            private int levels(class_1799 stack) {
                return class_1890.method_57532(stack).method_57539().stream().mapToInt(e -> e.getValue()).sum();
            }
        });
        method_61624(playerInventory, 8, 84);
    }

    /** One item: it without enchantments (an enchanted book becomes a book); two of one damageable
     *  item: one with their durability summed plus 5%; else nothing. */
    private class_1799 method_58070(class_1799 first, class_1799 second) {
        class_1799 output;
        if (first.method_7960() || second.method_7960()) {
            class_1799 base = first.method_7960() ? second : first;
            if (!class_1890.method_58117(base)) {
                return class_1799.field_8037;
            }
            output = base.method_46651(1);
            if (output.method_31574(class_1802.field_8598)) {
                output = output.method_60503(class_1802.field_8529);
            }
        } else {
            if (!first.method_31574(second.method_7909()) || !first.method_7963() || first.method_7947() > 1 || second.method_7947() > 1) {
                return class_1799.field_8037;
            }
            int max = first.method_7936();
            int left = (max - first.method_7919()) + (max - second.method_7919()) + max * 5 / 100;
            output = first.method_46651(1);
            output.method_7974(max - Math.min(max, left));
        }
        // The game keeps curses on the output, while this stub clears every enchantment.
        class_1890.method_57530(output, class_9304.field_49385);
        return output;
    }

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == field_16772) {
            result.method_5447(0, method_58070(field_16772.method_5438(0), field_16772.method_5438(1)));
        }
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        context.method_17393((world, pos) -> method_7607(player, field_16772));
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The game closes the screen when the grindstone block is gone or out of the player's
        // reach, while here it never stops being usable.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-clicking moves nothing here, unlike the game.
        return class_1799.field_8037;
    }
}
