// Stand-in for Minecraft's EnchantmentScreen (intermediary class_486): draws its panel and, on it, the book
// (recorded as a "drawBook" call).
package net.minecraft;

public class class_486 extends class_465<class_1718> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/enchanting_table.png");

    public class_486(class_1718 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws only the panel and the book, unlike Minecraft, which also draws the three
        // enchantment options with their costs here.
        context.method_25290(class_10799.field_56883, TEXTURE, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
        method_52223(context, field_2776, field_2800);
    }

    private void method_52223(class_332 context, int x, int y) {
        context.draw("drawBook", x + 33, y + 31);
    }
}
