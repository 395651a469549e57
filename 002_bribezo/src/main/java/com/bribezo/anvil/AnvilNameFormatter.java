package com.bribezo.anvil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Turns an anvil name that starts with the code run AnvilScreenMixin writes
 * (&<colour>&q<size 0-4>&i<italic 0|1>[&l], with '&' or '§', codes case-insensitive) into styled
 * text. The run is read as the screen reads it: later codes override earlier ones, '&o' counts only
 * before an explicit '&i', '&r' resets, and the first pair it does not recognise ends the run. The
 * size has no text style, so it is read and dropped.
 */
public final class AnvilNameFormatter {
	/** The colours the screen cycles through; index 0 is the default. */
	private static final class_124[] COLORS = {
		class_124.field_1068,
		class_124.field_1054,
		class_124.field_1065,
		class_124.field_1061,
		class_124.field_1060,
		class_124.field_1075,
		class_124.field_1078,
		class_124.field_1076
	};

	private AnvilNameFormatter() {}

	public static class_2561 parse(String name) {
		class_124 color = COLORS[0];
		boolean bold = false;
		boolean italic = false;
		boolean explicitItalic = false;

		int i = 0;
		while (i + 1 < name.length()) {
			char prefix = name.charAt(i);
			if (prefix != '&' && prefix != '§') break;

			char code = Character.toLowerCase(name.charAt(i + 1));
			char value = i + 2 < name.length() ? name.charAt(i + 2) : 0;
			if (code == 'q' && value >= '0' && value <= '4') {
				i += 3;
			} else if (code == 'i' && (value == '0' || value == '1')) {
				italic = value == '1';
				explicitItalic = true;
				i += 3;
			} else if (code == 'q' || code == 'i') {
				break;
			} else if (colorFor(code) != null) {
				color = colorFor(code);
				i += 2;
			} else if (code == 'l') {
				bold = true;
				i += 2;
			} else if (code == 'o' && !explicitItalic) {
				italic = true;
				i += 2;
			} else if (code == 'r') {
				color = COLORS[0];
				bold = false;
				italic = false;
				i += 2;
			} else {
				break;
			}
		}

		List<class_124> styles = new ArrayList<>();
		styles.add(color);
		if (bold) styles.add(class_124.field_1067);
		if (italic) styles.add(class_124.field_1056);
		return class_2561.method_43470(name.substring(i)).method_27695(styles.toArray(new class_124[0]));
	}

	private static class_124 colorFor(char code) {
		for (class_124 color : COLORS) {
			if (Character.toLowerCase(color.method_36145()) == code) return color;
		}
		return null;
	}
}
