package com.bribezo.mixin;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Grants XP only to server players, and only for the three listed items, when they were brewed:
 * a bottle taken back as a player put it in gives none. The amount is stack count times 3, so
 * taking 3 potions gives 9 XP.
 */
@Mixin(targets = "net/minecraft/class_1708$class_1711")
public abstract class BrewingStandPotionSlotMixin extends class_1735 {
	private static final int XP_PER_POTION = 3;
	/** What a player last put in each potion slot of a stand, kept while the stand is; client and server both write it. */
	@Unique
	private static final Map<class_1263, class_1799[]> bribezo$PLACED = Collections.synchronizedMap(new WeakHashMap<>());
	@Unique
	private int bribezo$index;

	private BrewingStandPotionSlotMixin(class_1263 inventory, int index, int x, int y) {
		super(inventory, index, x, y);
	}

	@Inject(method = "<init>", at = @At("TAIL"))
	private void bribezo$keepIndex(class_1263 inventory, int index, int x, int y, CallbackInfo ci) {
		this.bribezo$index = index;
	}

	@Override
	public void method_53512(class_1799 stack) {
		bribezo$PLACED.computeIfAbsent(this.field_7871, stand -> new class_1799[3])[this.bribezo$index] = stack.method_7972();
		super.method_53512(stack);
	}

	@Inject(method = "method_7667", at = @At("TAIL"))
	private void bribezo$grantBrewingXp(class_1657 player, class_1799 stack, CallbackInfo ci) {
		// Client-side players are skipped, so XP is granted only once, on the server.
		if (!(player instanceof class_3222 serverPlayer)) return;
		if (!stack.method_31574(class_1802.field_8574) && !stack.method_31574(class_1802.field_8436) && !stack.method_31574(class_1802.field_8150)) return;
		class_1799[] placed = bribezo$PLACED.get(this.field_7871);
		if (placed != null && placed[this.bribezo$index] != null && class_1799.method_31577(placed[this.bribezo$index], stack)) return;
		serverPlayer.method_7255(stack.method_7947() * XP_PER_POTION);
	}
}
