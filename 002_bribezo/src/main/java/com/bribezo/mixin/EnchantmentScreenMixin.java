/*
 * Replaces the drawing of class_486 on the client with a "Reroll" button and its cost row. At the
 * end of method_25426 the button is created at field_2776 + 6, field_2800 + 8, sized 52 by 34, and
 * its field_22763 is set from bribezo$canReroll. Each method_2389 call moves the button back to
 * that offset and recomputes field_22763. After method_25394, the label, the lapis icon with
 * LAPIS_COST and the XP icon with XP_LEVEL_COST are painted over the button. A click runs
 * method_7604 on the local handler with BUTTON_ID, and only an accepted id is passed on through
 * field_1761.method_2900.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.EnchantingRerollSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only, since every hook here draws or reads fields of the local screen and player.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_486.class)
public abstract class EnchantmentScreenMixin extends class_465<class_1718> {
    /**
     * These offsets and sizes are shared by init, the method_2389 sync and drawing, so the button
     * and what is painted on it stay aligned when one constant changes.
     */
    private static final int BUTTON_OFFSET_X = 6;
    private static final int BUTTON_OFFSET_Y = 8;
    private static final int BUTTON_WIDTH = 52;
    private static final int BUTTON_HEIGHT = 34;
    private static final int LAPIS_ICON_SIZE = 10;
    private static final int XP_ICON_SIZE = 14;
    private static final int ICON_TEXT_GAP = 1;

    /**
     * One colour for the label and both cost numbers.
     */
    private static final int BUTTON_TEXT_COLOR = 0xFFAAAAAA;
    /**
     * Built from a path alone, while XP_ICON_TEXTURE names the bribezo namespace explicitly.
     */
    private static final class_2960 LAPIS_TEXTURE = class_2960.method_60656("textures/item/lapis_lazuli.png");
    private static final class_2960 XP_ICON_TEXTURE =
            class_2960.method_60655("bribezo", "textures/gui/reroll_xp_icon.png");

    /**
     * Null until the TAIL hook of method_25426 runs, which is why both render hooks check it
     * first.
     */
    @Unique
    private class_4185 bribezo$rerollButton;

    /**
     * Exists only so the class compiles against class_465; Mixin does not merge this constructor
     * into class_486.
     */
    protected EnchantmentScreenMixin(class_1718 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    /**
     * Cancelled at HEAD, so none of method_52223's body runs.
     */
    @Inject(method = "method_52223", at = @At("HEAD"), cancellable = true)
    private void bribezo$hideGuiBook(class_332 context, int x, int y, CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void bribezo$initRerollButton(CallbackInfo ci) {
        // Runs at TAIL, so this value replaces whatever the original method_25426 stored in
        // field_25267.
        this.field_25267 = -10000;

        // The text and icons are painted by bribezo$drawRerollButtonContents using the same
        // offsets. method_37063 returns the widget it was given, which is kept for later syncing.
        this.bribezo$rerollButton = this.method_37063(
                class_4185.method_46430(class_2561.method_43473(), button -> this.bribezo$onRerollClicked())
                        .method_46434(this.field_2776 + BUTTON_OFFSET_X, this.field_2800 + BUTTON_OFFSET_Y, BUTTON_WIDTH, BUTTON_HEIGHT)
                        .method_46431()
        );
        // Set once here so the first frame already reflects the current inputs, before method_2389
        // runs.
        this.bribezo$rerollButton.field_22763 = this.bribezo$canReroll();
    }

    @Inject(method = "method_2389", at = @At("TAIL"))
    private void bribezo$syncRerollButtonState(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo ci) {
        if (this.bribezo$rerollButton == null) {
            return;
        }

        // Recomputed on each call, so the button follows field_2776 and field_2800 if they change
        // after init. For example, 100 and 40 put it at (106, 48).
        this.bribezo$rerollButton.method_48229(this.field_2776 + BUTTON_OFFSET_X, this.field_2800 + BUTTON_OFFSET_Y);
        this.bribezo$rerollButton.field_22763 = this.bribezo$canReroll();
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void bribezo$drawRerollButtonContents(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.bribezo$rerollButton == null) {
            return;
        }

        int buttonX = this.field_2776 + BUTTON_OFFSET_X;
        int buttonY = this.field_2800 + BUTTON_OFFSET_Y;

        class_2561 label = class_2561.method_43470("Reroll");
        // Centres the label with integer division. A label 36 wide gives an offset of (52 - 36) /
        // 2 = 8.
        int labelX = buttonX + (BUTTON_WIDTH - this.field_22793.method_27525(label)) / 2;
        context.method_51439(this.field_22793, label, labelX, buttonY + 4, BUTTON_TEXT_COLOR, true);

        // The cost row sits 19 below the button top, under the label drawn at +4.
        int rowY = buttonY + 19;
        int lapisIconX = buttonX + 4;
        int xpIconX = buttonX + 28;

        // Draws the lapis icon LAPIS_ICON_SIZE (10) square at (buttonX + 4, rowY). The four 16
        // arguments describe the source image.
        context.method_25302(
                class_10799.field_56883,
                LAPIS_TEXTURE,
                lapisIconX,
                rowY,
                0.0F,
                0.0F,
                LAPIS_ICON_SIZE,
                LAPIS_ICON_SIZE,
                16,
                16,
                16,
                16
        );
        // The number starts after the icon plus ICON_TEXT_GAP, at buttonX + 4 + 10 + 1 = buttonX +
        // 15.
        context.method_51439(this.field_22793, class_2561.method_43470(String.valueOf(EnchantingRerollSettings.LAPIS_COST)), lapisIconX + LAPIS_ICON_SIZE + ICON_TEXT_GAP, rowY + 1, BUTTON_TEXT_COLOR, true);

        // Drawn one row higher than the lapis icon because it is 4 pixels taller (14 against 10).
        context.method_25302(
                class_10799.field_56883,
                XP_ICON_TEXTURE,
                xpIconX,
                rowY - 1,
                0.0F,
                0.0F,
                XP_ICON_SIZE,
                XP_ICON_SIZE,
                16,
                16,
                16,
                16
        );
        // This number has no ICON_TEXT_GAP, so it starts at buttonX + 28 + 14 = buttonX + 42.
        context.method_51439(this.field_22793, class_2561.method_43470(String.valueOf(EnchantingRerollSettings.XP_LEVEL_COST)), xpIconX + XP_ICON_SIZE, rowY + 1, BUTTON_TEXT_COLOR, true);
    }

    @Unique
    private void bribezo$onRerollClicked() {
        // All three references are dereferenced below, so any missing one ends the click silently.
        if (this.field_22787 == null || this.field_22787.field_1724 == null || this.field_22787.field_1761 == null) {
            return;
        }
        // Checked again because field_22763 was last computed during the previous method_2389
        // call.
        if (!this.bribezo$canReroll()) {
            return;
        }

        // This button id is handled by the enchantment menu as a reroll request
        if (this.field_2797.method_7604(this.field_22787.field_1724, EnchantingRerollSettings.BUTTON_ID)) {
            // Forwarded through field_1761 only when the local method_7604 call accepted the id.
            this.field_22787.field_1761.method_2900(this.field_2797.field_7763, EnchantingRerollSettings.BUTTON_ID);
        }
    }

    /**
     * True only with a non-empty slot 0 stack passing method_7923, plus either method_56992 or
     * both method_7638 >= LAPIS_COST and field_7520 >= XP_LEVEL_COST.
     */
    private boolean bribezo$canReroll() {
        // Without a player no costs can be read, so the button stays off.
        if (this.field_22787 == null || this.field_22787.field_1724 == null) {
            return false;
        }

        class_1799 input = this.field_2797.method_7611(0).method_7677();
        if (input.method_7960() || !input.method_7923()) {
            return false;
        }

        // Comes after the input check, so an empty or rejected slot-0 stack blocks the button even
        // when method_56992 is true.
        if (this.field_22787.field_1724.method_56992()) {
            return true;
        }

        return this.field_2797.method_7638() >= EnchantingRerollSettings.LAPIS_COST
                && this.field_22787.field_1724.field_7520 >= EnchantingRerollSettings.XP_LEVEL_COST;
    }
}
