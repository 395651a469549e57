// Stand-in for Minecraft's AnvilScreenHandler (intermediary class_1706): two inputs, an output
// and its level cost; taking the output spends the levels and the inputs and may wear the anvil.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = class_3915.create();
    private int field_7776;
    private String field_7774;

    public class_1706(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId, playerInventory, context, new class_8047.class_8048()
                .method_48374(0, 27, 47, stack -> true)
                .method_48374(1, 76, 47, stack -> true)
                .method_48373(2, 134, 47)
                .method_48372());
    }

    /** The output is a copy of the first input, for no levels. */
    @Override
    public void method_24928() {
        field_22479.method_5447(0, field_22480.method_5438(0).method_7972());
        field_7770.method_17404(0);
        field_7776 = 0;
        method_7623();
    }

    /** The level cost shown. */
    public int getLevelCost() {
        return field_7770.get();
    }

    /** A rename packet's name (setNewItemName): the result is worked out again. */
    public boolean setNewItemName(String name) {
        field_7774 = name;
        method_24928();
        return true;
    }

    @Override
    protected boolean method_24927(class_1657 player, boolean present) {
        int cost = field_7770.get();
        return (player.method_56992() || player.field_7520 >= cost) && cost > 0;
    }

    /** Spends the levels and inputs (repairItemUsage units of the second), then wears the anvil: 12% a use. */
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        if (!player.method_56992()) {
            player.field_7520 = Math.max(0, player.field_7520 - field_7770.get());
        }
        int used = field_7776;
        field_22480.method_5447(0, class_1799.field_8037);
        if (used > 0) {
            class_1799 second = field_22480.method_5438(1);
            second.method_7934(used);
            field_22480.method_5447(1, second.method_7960() ? class_1799.field_8037 : second);
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }
        field_7770.method_17404(0);
        field_22481.method_17393((world, pos) -> {
            class_2680 state = world.method_8320(pos);
            if (!player.method_56992() && state.method_26204() instanceof class_2199 && world.field_9229.method_43057() < 0.12F) {
                class_2680 worn = class_2199.damage(state);
                world.method_8652(pos, worn == null ? class_2246.field_10124.method_9564() : worn, 3);
            }
        });
    }
}
