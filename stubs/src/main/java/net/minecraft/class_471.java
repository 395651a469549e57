// Stand-in for Minecraft's AnvilScreen (intermediary class_471): its name field, showing the first
// input's name; each change of the name is sent to the server as a rename packet.
package net.minecraft;

public class class_471 extends class_465<class_1706> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/anvil.png");
    private class_342 field_2821;

    public class_471(class_1706 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        method_25445();
    }

    /** Builds the name field, showing the first input's name when there is one. */
    protected void method_25445() {
        field_2821 = new class_342(field_22793, field_2776 + 62, field_2800 + 24, 103, 12, class_2561.method_43471("container.repair"));
        class_1799 first = field_2797.method_7611(0).method_7677();
        field_2821.method_1852(first.method_7960() ? "" : first.method_7964().getString());
        field_2821.setChangedListener(this::method_2403);
        method_37063(field_2821);
    }

    private void method_2403(String name) {
        class_634 networkHandler = field_22787 == null ? null : field_22787.method_1562();
        if (networkHandler != null) {
            networkHandler.method_52787(new class_2855(name));
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_10799.field_56883, TEXTURE, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);
    }
}
