/*
 * Accessors a render state exposes for the input and lapis item states, the animation time and the
 * lapis count.
 */
package com.bribezo.enchanting.client;

import net.minecraft.class_10444;

public interface EnchantingTableRenderStateExt {
	class_10444 bribezo$getInputRenderState();
	class_10444 bribezo$getLapisRenderState();
	float bribezo$getAnimationTime();
	void bribezo$setAnimationTime(float animationTime);
	int bribezo$getLapisCount();
	void bribezo$setLapisCount(int lapisCount);
}
