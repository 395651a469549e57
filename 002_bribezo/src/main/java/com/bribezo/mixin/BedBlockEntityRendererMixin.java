/*
 * On the client, cancels class_825's method_3557 at its head, so that render call draws nothing.
 */
package com.bribezo.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11952;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_825;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_825.class)
public abstract class BedBlockEntityRendererMixin {
	/**
	 * Cancelling at HEAD skips the whole body whatever the arguments; the parameters are there
	 * only to match the target's signature.
	 */
	@Inject(method = "method_3557", at = @At("HEAD"), cancellable = true)
	private void bribezo$disableBedBlockEntityRendering(
		class_11952 renderState,
		class_4587 matrices,
		class_11659 queue,
		class_12075 cameraState,
		CallbackInfo ci
	) {
		ci.cancel();
	}
}
