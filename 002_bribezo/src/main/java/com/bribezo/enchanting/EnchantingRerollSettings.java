/*
 * Constants for the enchanting reroll: its button id and its level and lapis costs.
 */
package com.bribezo.enchanting;

public final class EnchantingRerollSettings {
	public static final int BUTTON_ID = 42;
	public static final int XP_LEVEL_COST = 5;
	public static final int LAPIS_COST = 10;

	private EnchantingRerollSettings() {
	}
}
