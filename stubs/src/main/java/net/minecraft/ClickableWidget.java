// Stand-in for Minecraft's ClickableWidget (its intermediary name is not in our name list, so it keeps its Yarn
// name): position, size, message, tooltip and active flag; a left click inside it while active calls onClick.
package net.minecraft;

public abstract class ClickableWidget implements class_4068, class_364, class_6379 {
    private int x;
    private int y;
    protected final int width;
    protected final int height;
    private class_2561 message;
    private class_7919 tooltip;
    public boolean field_22763 = true;
    public boolean visible = true;

    protected ClickableWidget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    public void setTooltip(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    protected boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (!field_22763 || !visible || click.method_74245() != 0 || !isInside(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        onClick(click, doubled);
        return true;
    }

    public void onClick(class_11909 click, boolean doubled) {
    }

    /** Draws the message at the widget's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (visible) {
            context.method_51439(class_310.method_1551().field_1772, message, x, y, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0, true);
        }
    }
}
