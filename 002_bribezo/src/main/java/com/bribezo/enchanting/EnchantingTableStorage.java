/*
 * Contract for an enchanting table holding an input stack and a lapis stack, set together and
 * cleared by dropping them in the world.
 */
package com.bribezo.enchanting;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface EnchantingTableStorage {
	class_1799 bribezo$getStoredInput();

	class_1799 bribezo$getStoredLapis();

	void bribezo$setStoredStacks(class_1799 inputStack, class_1799 lapisStack);

	void bribezo$clearAndDrop(class_1937 world, class_2338 pos);
}
