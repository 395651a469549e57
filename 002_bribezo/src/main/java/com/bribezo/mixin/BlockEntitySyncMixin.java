/*
 * Class_2586 instances that are both class_2605 and EnchantingTableStorage get a class_2622 packet
 * from method_38585 for method_38235. For method_16887 they get method_58692(registries) in place
 * of the default. Every other block entity keeps its original results.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.EnchantingTableStorage;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2605;
import net.minecraft.class_2622;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2586.class)
public abstract class BlockEntitySyncMixin {
	@Inject(method = "method_38235", at = @At("HEAD"), cancellable = true)
	private void bribezo$syncEnchantingPacket(CallbackInfoReturnable<class_2596<class_2602>> cir) {
		// The cast goes through Object because, in source, the mixin class is not a class_2586
		// subtype.
		class_2586 self = (class_2586) (Object) this;
		if (self instanceof class_2605 && self instanceof EnchantingTableStorage) {
			cir.setReturnValue(class_2622.method_38585(self));
		}
	}

	@Inject(method = "method_16887", at = @At("HEAD"), cancellable = true)
	private void bribezo$syncEnchantingChunkNbt(class_7225.class_7874 registries, CallbackInfoReturnable<class_2487> cir) {
		class_2586 self = (class_2586) (Object) this;
		if (self instanceof class_2605 && self instanceof EnchantingTableStorage) {
			cir.setReturnValue(self.method_58692(registries));
		}
	}
}
