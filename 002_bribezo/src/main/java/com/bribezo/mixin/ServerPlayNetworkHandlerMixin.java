package com.bribezo.mixin;

import com.bribezo.sawmill.SawmillScreenHandler;

import net.minecraft.class_1703;
import net.minecraft.class_2811;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {
	@Shadow public class_3222 field_14140;

	/**
	 * A packet whose comp_2649 matches the open sawmill handler's field_7763 has comp_2650 passed
	 * to selectRecipe and is cancelled. Other packets fall through. This runs where the packet
	 * reaches the open handler, after the hand-off to the server thread.
	 */
	@Inject(method = "method_12055", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1703;method_7604(Lnet/minecraft/class_1657;I)Z"), cancellable = true)
	private void bribezo$onButtonClick(class_2811 packet, CallbackInfo ci) {
		class_1703 openHandler = this.field_14140.field_7512;
		if (openHandler instanceof SawmillScreenHandler sawmill && openHandler.field_7763 == packet.comp_2649()) {
			sawmill.selectRecipe(packet.comp_2650());
			ci.cancel();
		}
	}
}
