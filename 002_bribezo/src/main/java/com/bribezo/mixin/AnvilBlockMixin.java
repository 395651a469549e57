/*
 * Makes the mixed-in block a block entity provider whose entity at each position is a
 * PersistentAnvilBlockEntity. It also hooks two of the block's methods. Before method_55766 runs,
 * it makes sure that entity exists. Before method_10129 runs with a falling block, it drops
 * whatever inputs the entity stores. Both hooks do nothing when the world's method_8608 returns
 * true.
 */
package com.bribezo.mixin;

import com.bribezo.anvil.PersistentAnvilBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2199.class)
public abstract class AnvilBlockMixin implements class_2343 {

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new PersistentAnvilBlockEntity(pos, state);
	}

	/**
	 * Returning null gives the entity no ticker, so nothing runs on it each tick.
	 */
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return null;
	}

	/**
	 * Injected at HEAD, so the entity is created before the original method runs, and later
	 * lookups with get at this position find it.
	 */
	@Inject(method = "method_55766", at = @At("HEAD"))
	private void bribezo$ensureBlockEntityExists(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
		if (!world.method_8608()) {
			PersistentAnvilBlockEntity.getOrCreate(world, pos);
		}
	}

	/**
	 * Runs at HEAD, before the original landing logic. A null from get means there is no entity
	 * here, so nothing is dropped.
	 */
	@Inject(method = "method_10129", at = @At("HEAD"))
	private void bribezo$dropStoredInputsOnDestroyedLanding(class_1937 world, class_2338 pos, class_1540 fallingBlockEntity, CallbackInfo ci) {
		if (world.method_8608()) {
			return;
		}

		PersistentAnvilBlockEntity blockEntity = PersistentAnvilBlockEntity.get(world, pos);
		if (blockEntity != null) {
			blockEntity.clearAndDrop(world, pos);
		}
	}
}
