// Stand-in for Minecraft's AnvilScreenHandler (intermediary class_1706): two inputs, an output
// and its level cost; taking the output spends the levels and the inputs.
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

    @Override
    protected boolean method_24927(class_1657 player, boolean present) {
        int cost = field_7770.get();
        return (player.method_56992() || player.field_7520 >= cost) && cost > 0;
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        field_22480.method_5447(0, class_1799.field_8037);
        if (field_7776 > 0) {
            field_22480.method_5438(1).method_7934(field_7776);
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }
        field_7770.method_17404(0);
        // Anvil wear would happen at the context position; the stand-in leaves the block as is.
        field_22481.method_17393((world, pos) -> {
        });
    }
}
