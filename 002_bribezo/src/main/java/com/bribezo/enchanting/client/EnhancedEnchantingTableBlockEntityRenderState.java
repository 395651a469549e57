/*
 * Enchanting-table render state extended with item states for the input and the lapis, an
 * animation time and the lapis count.
 */
package com.bribezo.enchanting.client;

import net.minecraft.class_10444;
import net.minecraft.class_11964;

public class EnhancedEnchantingTableBlockEntityRenderState extends class_11964 {
	public final class_10444 inputItem = new class_10444();
	public final class_10444 lapisItem = new class_10444();
	public float animationTime;
	public int lapisCount;
}
