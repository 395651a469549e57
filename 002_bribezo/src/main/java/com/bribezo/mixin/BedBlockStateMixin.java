/*
 * For any state whose block is a class_2244, method_31709 answers false and method_26217 answers
 * class_2464.field_11458. States of other blocks fall through to the original methods.
 */
package com.bribezo.mixin;

import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2464;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class BedBlockStateMixin {
	/**
	 * Shadowed so both injections can test the state's block type.
	 */
	@Shadow
	public abstract class_2248 method_26204();

	@Inject(method = "method_31709", at = @At("HEAD"), cancellable = true)
	private void bribezo$disableBedBlockEntities(CallbackInfoReturnable<Boolean> cir) {
		if (method_26204() instanceof class_2244) {
			cir.setReturnValue(false);
		}
	}

	@Inject(method = "method_26217", at = @At("HEAD"), cancellable = true)
	private void bribezo$forceBedModelRenderType(CallbackInfoReturnable<class_2464> cir) {
		if (method_26204() instanceof class_2244) {
			cir.setReturnValue(class_2464.field_11458);
		}
	}
}
