// Stand-in for Minecraft's SliderWidget (intermediary class_357): a value from 0 to 1 set by clicking or
// dragging inside it.
package net.minecraft;

public abstract class class_357 extends ClickableWidget {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void onClick(class_11909 click, boolean doubled) {
        setValueFromMouse(click.comp_4798());
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // A drag that leaves the widget is dropped here, while the game keeps moving the slider.
        if (!field_22763 || !isInside(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        setValueFromMouse(click.comp_4798());
        return true;
    }

    private void setValueFromMouse(double mouseX) {
        double old = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (method_46426() + 4)) / (width - 8)));
        if (old != field_22753) {
            method_25344();
        }
        method_25346();
    }
}
