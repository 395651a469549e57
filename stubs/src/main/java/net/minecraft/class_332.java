// Stand-in for Minecraft's DrawContext (intermediary class_332): drawing only records each call, with its
// arguments, in a list; text colors are ARGB, as the game reads them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
    /** One recorded drawing call: its Yarn name and its arguments. */
    public record Drawn(String call, List<Object> args) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void draw(String call, Object... args) {
        drawn.add(new Drawn(call, Arrays.asList(args)));
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width,
                             int height, int textureWidth, int textureHeight) {
        draw("drawTexture", pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width,
                             int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draw("drawTexture", pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth,
                textureHeight);
    }

    /** The color is ARGB: text with zero alpha is not drawn. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0) {
            draw("drawText", text, x, y, color, shadow);
        }
        return x + textRenderer.method_27525(text);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        draw("drawItem", stack, x, y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        draw("drawStackOverlay", stack, x, y);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        draw("drawTooltip", text, x, y);
    }
}
