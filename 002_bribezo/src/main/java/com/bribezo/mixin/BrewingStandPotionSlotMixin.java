package com.bribezo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Grants XP only to server players, and only for the three listed items. The amount is stack count
 * times 3, so taking 3 potions gives 9 XP.
 */
@Mixin(targets = "net/minecraft/class_1708$class_1711")
public abstract class BrewingStandPotionSlotMixin {
	private static final int XP_PER_POTION = 3;

	@Inject(method = "method_7667", at = @At("TAIL"))
	private void bribezo$grantBrewingXp(class_1657 player, class_1799 stack, CallbackInfo ci) {
		// Client-side players are skipped, so XP is granted only once, on the server.
		if (!(player instanceof class_3222 serverPlayer)) return;
		if (!stack.method_31574(class_1802.field_8574) && !stack.method_31574(class_1802.field_8436) && !stack.method_31574(class_1802.field_8150)) return;
		serverPlayer.method_7255(stack.method_7947() * XP_PER_POTION);
	}
}
