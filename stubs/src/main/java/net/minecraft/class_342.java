// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): its text, suggestion and placeholder;
// every setText tells the changed listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends ClickableWidget {
    private final class_327 textRenderer;
    private String text = "";
    private String suggestion;
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void setChangedListener(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        // The text is stored as given, unlike the game, which tests its text predicate and cuts
        // the text to the maximum length (32 by default) first.
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    public void method_1887(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** Draws the text, or the placeholder while the text is empty. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (visible) {
            // The suggestion is never drawn here, unlike the game.
            class_2561 shown = text.isEmpty() && placeholder != null ? placeholder : class_2561.method_43470(text);
            context.method_51439(textRenderer, shown, method_46426() + 4, method_46427() + 2, 0xFFE0E0E0, true);
        }
    }
}
