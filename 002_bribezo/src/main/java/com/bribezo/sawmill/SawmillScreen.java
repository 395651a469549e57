/*
 * Draws the sawmill's recipe grid over the stonecutter texture and turns mouse input into recipe
 * choices and scrolling. Each draw and each click reads the handler's recipe list and recomputes
 * the first visible index from scrollOffset, a fraction from 0 to 1 that the wheel and thumb
 * dragging both update. Painting, tooltips and clicks all use the same button layout: four per
 * row, 18 px apart, from the GUI origin. A click on a button selects that recipe in the local
 * handler and also sends its index to the server.
 */
package com.bribezo.sawmill;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2811;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-side screen for the Sawmill.
 *
 * <p>Reuses {@code textures/gui/container/stonecutter.png} with a 4-per-row
 * recipe grid showing 3 rows at a time; any additional recipes are reached by
 * scrolling with the mouse wheel or dragging the scroll thumb.
 */
@Environment(EnvType.CLIENT)
public class SawmillScreen extends class_465<SawmillScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft",
            "textures/gui/container/stonecutter.png");

    private static final int RECIPES_PER_ROW = 4;
    private static final int VISIBLE_ROWS = 3;
    private static final int RECIPE_AREA_X = 52;
    private static final int RECIPE_AREA_Y = 14;
    private static final int SCROLL_X = 119;
    private static final int SCROLL_Y = 15;
    private static final int SCROLL_TRACK_H = 54; // 3 rows * 18 px
    private static final int SCROLL_THUMB_H = 15;
    private static final int SCROLL_TRAVEL =
            SCROLL_TRACK_H - SCROLL_THUMB_H;
    private static final int GUI_TEXTURE_SIZE = 256;

    private float scrollOffset = 0.0f;
    private boolean dragging = false;

    public SawmillScreen(SawmillScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Fixed panel size used for the background and for centering the title.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Center the title horizontally.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        // Tooltips come after super.method_25394, so they are painted over everything it drew.
        this.method_2380(ctx, mouseX, mouseY);
        drawRecipeTooltips(ctx, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
        ctx.method_25290(class_10799.field_56883, TEXTURE, field_2776, field_2800, 0.0f, 0.0f,
                field_2792, field_2779, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE);
        drawScrollThumb(ctx);
        drawRecipeButtons(ctx, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
        ctx.method_51439(this.field_22793, this.field_22785, field_25267, field_25268, 0xFF404040, false);
        ctx.method_51439(this.field_22793, this.field_29347, field_25269, field_25270, 0xFF404040, false);
    }

    private void drawScrollThumb(class_332 ctx) {
        boolean scrollable = isScrollable();
        int sv = scrollable ? 176 : 188;
        // The thumb moves from 0 to 39 px (54 - 15) along the track. An offset of 0.5 gives
        // round(19.5) = 20 px below the track top. When the list does not scroll, the thumb stays
        // at the top.
        int tv = field_2800 + SCROLL_Y + (scrollable ? Math.round(scrollOffset * SCROLL_TRAVEL) : 0);
        ctx.method_25290(class_10799.field_56883, TEXTURE, field_2776 + SCROLL_X, tv, sv, 0.0f, 12, 15, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE);
    }

    private void drawRecipeButtons(class_332 ctx, int mouseX, int mouseY) {
        List<SawmillRecipe> recipes = field_2797.getAvailableRecipes();
        // With no input there are no recipes, so nothing is drawn.
        if (recipes.isEmpty()) return;

        int start = firstVisible();
        int selected = field_2797.getSelectedRecipe();
        int maxVisible = VISIBLE_ROWS * RECIPES_PER_ROW;

        for (int i = 0; i < maxVisible; i++) {
            int idx = start + i;
            // On the last row, stops before the index runs past the list.
            if (idx >= recipes.size()) break;

            // Slot i of the visible window maps to column i % 4 and row i / 4. Slot 5 is column 1,
            // row 1, at +18, +18.
            int bx = field_2776 + RECIPE_AREA_X + (i % RECIPES_PER_ROW) * 18;
            int by = field_2800 + RECIPE_AREA_Y + (i / RECIPES_PER_ROW) * 18;
            boolean isSelected = (idx == selected);

            // A selected recipe uses a different source row in the texture, so it stands out.
            ctx.method_25290(class_10799.field_56883, TEXTURE, bx, by, 0.0f, isSelected ? 184 : 166, 16, 18, GUI_TEXTURE_SIZE, GUI_TEXTURE_SIZE);
            ctx.method_51427(recipes.get(idx).getOutput(), bx, by + 1);
            ctx.method_51431(field_22793, recipes.get(idx).getOutput(), bx, by + 1);
        }
    }

    private void drawRecipeTooltips(class_332 ctx, int mouseX, int mouseY) {
        List<SawmillRecipe> recipes = field_2797.getAvailableRecipes();
        if (recipes.isEmpty()) return;

        int start = firstVisible();
        int maxVisible = VISIBLE_ROWS * RECIPES_PER_ROW;

        for (int i = 0; i < maxVisible; i++) {
            int idx = start + i;
            if (idx >= recipes.size()) break;

            int bx = field_2776 + RECIPE_AREA_X + (i % RECIPES_PER_ROW) * 18;
            int by = field_2800 + RECIPE_AREA_Y + (i / RECIPES_PER_ROW) * 18;

            // The hit box is 16 px wide and 18 px tall, the same as the button sprite. Only the
            // first match shows a tooltip.
            if (mouseX >= bx && mouseX < bx + 16 && mouseY >= by && mouseY < by + 18) {
                ctx.method_51438(field_22793, recipes.get(idx).getOutput().method_7964(), mouseX, mouseY);
                return;
            }
        }
    }

    // ── Input handling ─────────────────────────────────────────────────

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        // Each press clears the drag flag, so only a press on the thumb starts a drag.
        dragging = false;

        // Scroll-thumb drag
        if (isScrollable()) {
            // The thumb's hit box is found with the same position math as drawScrollThumb, so a
            // press lands where the thumb is drawn.
            int tv = field_2800 + SCROLL_Y + Math.round(scrollOffset * SCROLL_TRAVEL);
            if (mouseX >= field_2776 + SCROLL_X && mouseX < field_2776 + SCROLL_X + 12 && mouseY >= tv && mouseY < tv + SCROLL_THUMB_H) {
                dragging = true;
                return true;
            }
        }

        // Recipe button click
        List<SawmillRecipe> recipes = field_2797.getAvailableRecipes();
        if (!recipes.isEmpty()) {
            int start = firstVisible();
            int maxVisible = VISIBLE_ROWS * RECIPES_PER_ROW;

            for (int i = 0; i < maxVisible; i++) {
                int idx = start + i;
                if (idx >= recipes.size()) break;

                int bx = field_2776 + RECIPE_AREA_X + (i % RECIPES_PER_ROW) * 18;
                int by = field_2800 + RECIPE_AREA_Y + (i / RECIPES_PER_ROW) * 18;

                if (mouseX >= bx && mouseX < bx + 16 && mouseY >= by && mouseY < by + 18) {
                    // The recipe is selected locally at once. The packet below carries the
                    // handler's sync id and the index, and the server's method_7604 applies the
                    // same index there.
                    field_2797.selectRecipe(idx);
                    // The send is skipped when method_1562 returns null.
                    if (class_310.method_1551().method_1562() != null) {
                        class_310.method_1551().method_1562().method_52787(
                                new class_2811(field_2797.field_7763, idx)
                        );
                    }
                    return true;
                }
            }
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (dragging && isScrollable() && click.method_74245() == 0) {
            int top = field_2800 + SCROLL_Y;
            // Keeps the thumb's middle under the cursor. A mouse 27 px below the track top gives
            // (27 - 7.5) / 39 = 0.5. The line below then clamps the result to 0..1.
            scrollOffset = (float) ((click.comp_4799() - top - SCROLL_THUMB_H / 2.0) / SCROLL_TRAVEL);
            scrollOffset = Math.max(0.0f, Math.min(1.0f, scrollOffset));
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Releasing any button ends a thumb drag.
        dragging = false;
        return super.method_25406(click);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (isScrollable()) {
            // One wheel notch moves one row. With 30 recipes there are 8 rows and 5 hidden ones,
            // so each notch shifts the offset by 0.2. Math.max keeps the divisor at least 1.
            float rowsOverflow = Math.max(1, totalRows() - VISIBLE_ROWS);
            scrollOffset -= (float) (verticalAmount / rowsOverflow);
            scrollOffset = Math.max(0.0f, Math.min(1.0f, scrollOffset));
            return true;
        }
        return false;
    }

    // ── Helpers ────────────────────────────────────────────────────────

    private boolean isScrollable() {
        // Scrolling is needed only when there are more than 12 recipes, the three visible rows.
        return field_2797.getAvailableRecipes().size() > VISIBLE_ROWS * RECIPES_PER_ROW;
    }

    private int totalRows() {
        // Rounds partial rows up: 14 recipes give ceil(3.5) = 4 rows.
        return (int) Math.ceil(field_2797.getAvailableRecipes().size() / (double) RECIPES_PER_ROW);
    }

    private int firstVisible() {
        if (!isScrollable()) return 0;
        int overflowRows = totalRows() - VISIBLE_ROWS;
        // Rounds the fraction to a whole row so the window starts on a row boundary. With 14
        // recipes the overflow is 1 row, and an offset of 0.6 rounds to row 1, so the first
        // visible index is 4.
        int scrolledRow = Math.round(scrollOffset * overflowRows);
        return scrolledRow * RECIPES_PER_ROW;
    }
}
