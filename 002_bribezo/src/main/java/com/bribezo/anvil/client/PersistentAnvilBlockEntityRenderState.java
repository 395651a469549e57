/*
 * Render-time snapshot for the anvil: item render states for the two stored inputs and the block's
 * facing.
 */
package com.bribezo.anvil.client;

import net.minecraft.class_10444;
import net.minecraft.class_11954;
import net.minecraft.class_2350;

public class PersistentAnvilBlockEntityRenderState extends class_11954 {
	public final class_10444 leftInput = new class_10444();
	public final class_10444 rightInput = new class_10444();
	public class_2350 facing = class_2350.field_11043;
}
