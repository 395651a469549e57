/*
 * Adds fields to class_11964 behind EnchantingTableRenderStateExt: two class_10444 states for the
 * input and lapis items, created with the object and never replaced, plus an animation time and a
 * lapis count that stay 0 until set.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.client.EnchantingTableRenderStateExt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11964;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_11964.class)
public class EnchantingTableBlockEntityRenderStateMixin implements EnchantingTableRenderStateExt {
	@Unique private final class_10444 bribezo$inputRenderState = new class_10444();
	@Unique private final class_10444 bribezo$lapisRenderState = new class_10444();
	@Unique private float bribezo$animationTime;
	@Unique private int bribezo$lapisCount;

	/**
	 * Hands back the same instance on every call, so callers fill it in place.
	 */
	@Override
	public class_10444 bribezo$getInputRenderState() {
		return this.bribezo$inputRenderState;
	}

	@Override
	public class_10444 bribezo$getLapisRenderState() {
		return this.bribezo$lapisRenderState;
	}

	@Override
	public float bribezo$getAnimationTime() {
		return this.bribezo$animationTime;
	}

	@Override
	public void bribezo$setAnimationTime(float animationTime) {
		this.bribezo$animationTime = animationTime;
	}

	@Override
	public int bribezo$getLapisCount() {
		return this.bribezo$lapisCount;
	}

	@Override
	public void bribezo$setLapisCount(int lapisCount) {
		this.bribezo$lapisCount = lapisCount;
	}
}
