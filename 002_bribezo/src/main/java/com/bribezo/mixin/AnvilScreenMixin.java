/*
 * Adds color, bold and italic buttons, a five-step size slider and a size label beside the
 * field_2821 text field, and turns their state into a text prefix on the name carried by
 * class_2855 packets. On setup, a prefix already in the field is read into the controls and
 * stripped, so the field shows plain text only. Each control change goes through
 * bribezo$applyControlsToNameField, which relabels the widgets and sends the composed name. The
 * argument change in method_2403 prefixes names the screen sends itself.
 */
package com.bribezo.mixin;

import java.util.function.IntConsumer;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2855;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_471;
import net.minecraft.class_7842;
import net.minecraft.class_7919;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_471.class)
public abstract class AnvilScreenMixin {
	@Shadow private class_342 field_2821;

	/**
	 * Colors the C button steps through, eight in all. Index 0 is what parsing and &r fall back
	 * to, and each entry's lowercased method_36145 char is the code bribezo$colorIndexForCode
	 * matches.
	 */
	@Unique private static final class_124[] bribezo$COLOR_CYCLE = {
		class_124.field_1068,
		class_124.field_1054,
		class_124.field_1065,
		class_124.field_1061,
		class_124.field_1060,
		class_124.field_1075,
		class_124.field_1078,
		class_124.field_1076
	};

	@Unique private class_4185 bribezo$colorButton;
	@Unique private class_4185 bribezo$boldButton;
	@Unique private class_4185 bribezo$italicButton;
	@Unique private BribeZoSizeSlider bribezo$sizeSlider;
	@Unique private class_7842 bribezo$sizeLabelWidget;

	@Unique private int bribezo$colorIndex = 0;
	/**
	 * Size runs from 0 to 4; the default 2 is the slider's middle, since 2 / 4.0 = 0.5.
	 */
	@Unique private int bribezo$sizeIndex = 2;
	@Unique private boolean bribezo$boldEnabled;
	@Unique private boolean bribezo$italicEnabled;
	@Unique private boolean bribezo$applyingControls;

	@Inject(method = "method_25445", at = @At("TAIL"))
	private void bribezo$setupFormattingControls(CallbackInfo ci) {
		if (field_2821 == null) return;

		String initialText = field_2821.method_1882();
		String plainInitialText = bribezo$stripLeadingControls(initialText);
		if (!plainInitialText.equals(initialText)) {
			// Reads the controls from the prefix, the only source of the starting state. For
			// example, "&q3&i1Sword" gives size 3, italic on, and field text "Sword". Without a
			// prefix, as when the screen is set up again on a resize, the controls are kept.
			bribezo$readControlsFromText(initialText);
			// Raised around the rewrite so that a call into bribezo$applyControlsToNameField
			// during it returns without sending a packet.
			bribezo$applyingControls = true;
			field_2821.method_1852(plainInitialText);
			bribezo$applyingControls = false;
		}

		field_2821.method_1887("");
		field_2821.method_47404(class_2561.method_43471("gui.bribezo.anvil.textbox_placeholder"));

		// The screen corner is taken back from the field's position, 62 left and 24 up, and the
		// controls sit 8 in from it; a field at (100, 50) puts the first button at (46, 34).
		int guiLeft = field_2821.method_46426() - 62;
		int guiTop = field_2821.method_46427() - 24;
		int controlX = guiLeft + 8;
		int controlY = guiTop + 8;
		int buttonSize = 12;

		ScreenAccessorMixin screen = (ScreenAccessorMixin) this;

		// The three 12-pixel buttons sit 14 apart in a row; C steps the color index modulo the
		// cycle length, so from index 7 it wraps to 0.
		bribezo$colorButton = screen.bribezo$addDrawableChild(class_4185.method_46430(class_2561.method_43470("C"), button -> {
			bribezo$colorIndex = (bribezo$colorIndex + 1) % bribezo$COLOR_CYCLE.length;
			bribezo$applyControlsToNameField();
		}).method_46434(controlX, controlY, buttonSize, buttonSize)
			.method_46436(class_7919.method_47407(class_2561.method_43471("gui.bribezo.anvil.color_button")))
			.method_46431());

		bribezo$boldButton = screen.bribezo$addDrawableChild(class_4185.method_46430(class_2561.method_43470("B"), button -> {
			bribezo$boldEnabled = !bribezo$boldEnabled;
			bribezo$applyControlsToNameField();
		}).method_46434(controlX + 14, controlY, buttonSize, buttonSize)
			.method_46436(class_7919.method_47407(class_2561.method_43471("gui.bribezo.anvil.bold_button")))
			.method_46431());

		bribezo$italicButton = screen.bribezo$addDrawableChild(class_4185.method_46430(class_2561.method_43470("I"), button -> {
			bribezo$italicEnabled = !bribezo$italicEnabled;
			bribezo$applyControlsToNameField();
		}).method_46434(controlX + 28, controlY, buttonSize, buttonSize)
			.method_46436(class_7919.method_47407(class_2561.method_43471("gui.bribezo.anvil.italic_button")))
			.method_46431());

		bribezo$sizeSlider = screen.bribezo$addDrawableChild(new BribeZoSizeSlider(
			controlX,
			controlY + 14,
			40,
			12,
			bribezo$sizeIndex,
			value -> {
				bribezo$sizeIndex = value;
				bribezo$applyControlsToNameField();
			}
		));

		bribezo$sizeLabelWidget = screen.bribezo$addDrawableChild(new class_7842(
			controlX,
			controlY + 28,
			40,
			10,
			bribezo$sizeLabel(bribezo$sizeIndex),
			class_310.method_1551().field_1772
		));

		bribezo$syncControlVisuals();
	}

	/**
	 * If a prefix is still in the field, only the stripped text is written back and no packet is
	 * sent in this call; otherwise the composed name for the plain text goes out. The widgets are
	 * relabeled in both cases.
	 */
	@Unique
	private void bribezo$applyControlsToNameField() {
		if (field_2821 == null || bribezo$applyingControls) return;

		String currentText = field_2821.method_1882();
		String plainText = bribezo$stripLeadingControls(currentText);
		boolean sanitized = false;
		if (!plainText.equals(currentText)) {
			bribezo$applyingControls = true;
			field_2821.method_1852(plainText);
			bribezo$applyingControls = false;
			sanitized = true;
		}
		bribezo$syncControlVisuals();
		if (!sanitized) {
			bribezo$sendFormattedRenamePacket(plainText);
		}
	}

	@Unique
	private void bribezo$sendFormattedRenamePacket(String plainText) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1724.field_3944 == null) return;

		client.field_1724.field_3944.method_52787(new class_2855(bribezo$composeFormattedName(plainText)));
	}

	/**
	 * Rewrites the string given to any class_2855 built in method_2403: a hand-typed prefix is
	 * stripped and the controls' prefix is put in its place. With default controls, "&lSword"
	 * becomes '&', the first color's code, then "&q2&i0Sword", so the typed &l is dropped.
	 */
	@ModifyArg(method = "method_2403", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2855;<init>(Ljava/lang/String;)V"), index = 0)
	private String bribezo$encodeRenamePacket(String plainName) {
		return bribezo$composeFormattedName(bribezo$stripLeadingControls(plainName));
	}

	@Unique
	private void bribezo$syncControlVisuals() {
		if (bribezo$colorButton != null) {
			bribezo$colorButton.method_25355(class_2561.method_43470("C").method_27692(bribezo$COLOR_CYCLE[bribezo$colorIndex]));
		}
		if (bribezo$boldButton != null) {
			bribezo$boldButton.method_25355(class_2561.method_43470("B").method_27695(bribezo$boldEnabled ? class_124.field_1060 : class_124.field_1080, class_124.field_1067));
		}
		if (bribezo$italicButton != null) {
			bribezo$italicButton.method_25355(bribezo$italicEnabled
				? class_2561.method_43470("I").method_27695(class_124.field_1060, class_124.field_1056)
				: class_2561.method_43470("I").method_27692(class_124.field_1080));
		}
		if (bribezo$sizeSlider != null) {
			bribezo$sizeSlider.bribezo$setSizeIndex(bribezo$sizeIndex);
		}
		if (bribezo$sizeLabelWidget != null) {
			bribezo$sizeLabelWidget.method_25355(bribezo$sizeLabel(bribezo$sizeIndex));
		}
	}

	/**
	 * Resets every control to its default, then reads '&' or '§' codes from the start, stopping at
	 * the first pair it does not know. &q takes a digit 0 to 4 and &i takes 0 or 1, three chars
	 * each; color codes, &l, &o and &r take two, and &r resets everything.
	 */
	@Unique
	private void bribezo$readControlsFromText(String text) {
		bribezo$colorIndex = 0;
		bribezo$sizeIndex = 2;
		bribezo$boldEnabled = false;
		bribezo$italicEnabled = false;
		boolean explicitItalic = false;

		int i = 0;
		while (i + 1 < text.length()) {
			char prefix = text.charAt(i);
			if (prefix != '&' && prefix != '§') break;

			char code = Character.toLowerCase(text.charAt(i + 1));
			if (code == 'q' && i + 2 < text.length()) {
				char sizeDigit = text.charAt(i + 2);
				// The code letter's case is ignored, but the digit must be 0 to 4; "&q7" stops
				// parsing and leaves the size as it was.
				if (sizeDigit >= '0' && sizeDigit <= '4') {
					bribezo$sizeIndex = sizeDigit - '0';
					i += 3;
					continue;
				}
			} else if (code == 'i' && i + 2 < text.length()) {
				char italicState = text.charAt(i + 2);
				if (italicState == '0' || italicState == '1') {
					bribezo$italicEnabled = italicState == '1';
					explicitItalic = true;
					i += 3;
					continue;
				}
			} else {
				int colorIdx = bribezo$colorIndexForCode(code);
				if (colorIdx >= 0) {
					bribezo$colorIndex = colorIdx;
					i += 2;
					continue;
				}
				if (code == 'l') {
					bribezo$boldEnabled = true;
					i += 2;
					continue;
				}
				// Once an explicit &i has been read, &o is not taken and parsing stops there:
				// "&i0&o" keeps italic off.
				if (code == 'o' && !explicitItalic) {
					bribezo$italicEnabled = true;
					i += 2;
					continue;
				}
				if (code == 'r') {
					bribezo$colorIndex = 0;
					bribezo$sizeIndex = 2;
					bribezo$boldEnabled = false;
					bribezo$italicEnabled = false;
					i += 2;
					continue;
				}
			}
			break;
		}
	}

	/**
	 * Skips the same kind of leading codes and returns what follows: "&q3&i1Sword" gives "Sword".
	 * Text without a prefix comes back equal, which callers use to tell whether a prefix was
	 * present.
	 */
	@Unique
	private String bribezo$stripLeadingControls(String text) {
		int i = 0;
		while (i + 1 < text.length()) {
			char prefix = text.charAt(i);
			if (prefix != '&' && prefix != '§') break;

			char code = Character.toLowerCase(text.charAt(i + 1));
			if (code == 'q' && i + 2 < text.length()) {
				char sizeDigit = text.charAt(i + 2);
				if (sizeDigit >= '0' && sizeDigit <= '4') {
					i += 3;
					continue;
				}
			} else if (code == 'i' && i + 2 < text.length()) {
				char italicState = text.charAt(i + 2);
				if (italicState == '0' || italicState == '1') {
					i += 3;
					continue;
				}
			} else if (bribezo$colorIndexForCode(code) >= 0 || code == 'l' || code == 'o' || code == 'r') {
				i += 2;
				continue;
			}
			break;
		}
		return text.substring(i);
	}

	/**
	 * Compares the lowercased code char of each cycle entry in turn; -1 means the code is not a
	 * color.
	 */
	@Unique
	private int bribezo$colorIndexForCode(char code) {
		for (int i = 0; i < bribezo$COLOR_CYCLE.length; i++) {
			if (Character.toLowerCase(bribezo$COLOR_CYCLE[i].method_36145()) == code) return i;
		}
		return -1;
	}

	// Prefix layout: &<color>&q<size 0-4>&i<italic 0|1>[&l]
	@Unique
	private String bribezo$composeFormattedName(String plainText) {
		StringBuilder builder = new StringBuilder();
		builder.append('&').append(bribezo$COLOR_CYCLE[bribezo$colorIndex].method_36145());
		builder.append("&q").append(bribezo$sizeIndex);
		builder.append("&i").append(bribezo$italicEnabled ? '1' : '0');
		if (bribezo$boldEnabled) builder.append("&l");
		builder.append(plainText);
		return builder.toString();
	}

	@Unique
	private static class_2561 bribezo$sizeLabel(int index) {
		return switch (index) {
			case 0 -> class_2561.method_43471("gui.bribezo.anvil.size_tiny");
			case 1 -> class_2561.method_43471("gui.bribezo.anvil.size_small");
			case 3 -> class_2561.method_43471("gui.bribezo.anvil.size_large");
			case 4 -> class_2561.method_43471("gui.bribezo.anvil.size_huge");
			default -> class_2561.method_43471("gui.bribezo.anvil.size_normal");
		};
	}

	@Unique
	private static class BribeZoSizeSlider extends class_357 {
		@Unique private final IntConsumer bribezo$onChange;
		@Unique private boolean bribezo$silent;

		protected BribeZoSizeSlider(int x, int y, int width, int height, int initialSize, IntConsumer onChange) {
			// The start value is the size divided by 4, so size 2 starts at 0.5 and size 4 at 1.0.
			super(x, y, width, height, class_2561.method_43473(), initialSize / 4.0);
			this.bribezo$onChange = onChange;
			method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43473());
		}

		@Override
		protected void method_25344() {
			if (!bribezo$silent) bribezo$onChange.accept(bribezo$getSizeIndex());
		}

		@Unique
		private int bribezo$getSizeIndex() {
			// Rounds to the nearest step and clamps: 0.6 gives 2.4, so 2, while 0.65 gives 2.6, so
			// 3.
			int idx = (int) Math.round(field_22753 * 4.0);
			return Math.max(0, Math.min(4, idx));
		}

		@Unique
		public void bribezo$setSizeIndex(int idx) {
			int clamped = Math.max(0, Math.min(4, idx));
			double nextValue = clamped / 4.0;
			if (Math.abs(field_22753 - nextValue) < 1.0E-6) {
				method_25346();
				return;
			}

			// Suppress the change callback while syncing the slider programmatically
			bribezo$silent = true;
			this.field_22753 = nextValue;
			method_25346();
			bribezo$silent = false;
		}
	}
}
