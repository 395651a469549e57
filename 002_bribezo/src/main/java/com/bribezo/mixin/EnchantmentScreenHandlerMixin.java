/*
 * Keeps the input and lapis slots of an enchanting screen persistent at its block position, and
 * adds a paid reroll and a flat lapis cost. On construction the screen asks
 * EnchantingTableStorageManager to hold the position. Only the holder loads the stored stacks into
 * slots 0 and 1 and writes them back on each change through method_7609. Closing stores the
 * stacks, snapshots them and empties the slots before the original method_7595 runs; at its end
 * the snapshot is written and the hold released. Two HEAD hooks and one RETURN hook on method_7604
 * share bribezo$lapisBeforeEnchantClick to compute a refund.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.EnchantingRerollSettings;
import com.bribezo.enchanting.EnchantingTableStorage;
import com.bribezo.enchanting.EnchantingTableStorageManager;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1718.class)
public abstract class EnchantmentScreenHandlerMixin {
	/**
	 * In the slot inventory, index 0 is always the input and index 1 the lapis.
	 */
	@Shadow @Final private class_1263 field_7809;
	/**
	 * This supplies the world and position for every storage read and write.
	 */
	@Shadow @Final private class_3914 field_7813;
	@Shadow @Final private class_3915 field_7814;
	/**
	 * Set in the close HEAD hook and cleared in the close TAIL hook.
	 */
	@Unique
	private boolean bribezo$closingPersistentEnchanting;
	/** Set when this screen holds the table's stored stacks; only then does it load and store them. */
	@Unique
	private boolean bribezo$holdsStoredInputs;
	/**
	 * -1 means no count was captured. It is set only for buttons 0 to 2 and reset after every such
	 * click.
	 */
	@Unique
	private int bribezo$lapisBeforeEnchantClick = -1;
	/**
	 * The snapshots are non-empty only between the two close hooks and are reset to empty at the
	 * close TAIL.
	 */
	@Unique
	private class_1799 bribezo$closingInputSnapshot = class_1799.field_8037;
	@Unique
	private class_1799 bribezo$closingLapisSnapshot = class_1799.field_8037;

	@Inject(method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_3914;)V", at = @At("TAIL"))
	private void bribezo$loadPersistentInputs(int syncId, class_1661 playerInventory, class_3914 context, CallbackInfo ci) {
		context.method_17393((world, pos) -> {
			// Only a screen that gets the hold loads stacks here and later writes them.
			this.bribezo$holdsStoredInputs = EnchantingTableStorageManager.hold(world, pos, this);
			if (!this.bribezo$holdsStoredInputs) {
				return;
			}
			class_2371<class_1799> storedStacks = EnchantingTableStorageManager.getStoredStacks(world, pos);
			class_1799 storedInput = storedStacks.get(0).method_7972();
			class_1799 storedLapis = storedStacks.get(1).method_7972();

			// When the manager has both slots empty, the block entity's own stored pair is used
			// instead.
			if (storedInput.method_7960() && storedLapis.method_7960()) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity instanceof EnchantingTableStorage storage) {
					storedInput = storage.bribezo$getStoredInput().method_7972();
					storedLapis = storage.bribezo$getStoredLapis().method_7972();
				}
			}

			// Filling the slots and then calling method_7609 triggers the sync hook below. Because
			// the hold flag is set and no close is in progress, that hook writes the loaded stacks
			// straight back to the manager and the block entity.
			this.field_7809.method_5447(0, storedInput);
			this.field_7809.method_5447(1, storedLapis);
			((class_1718) (Object) this).method_7609(this.field_7809);
		});
	}

	@Inject(method = "method_7609", at = @At("TAIL"))
	private void bribezo$syncPersistentInputs(class_1263 inventory, CallbackInfo ci) {
		// The closing flag stops writes while method_7595 runs. Otherwise, clearing the slots
		// could overwrite storage with empty stacks. A screen that does not hold the table's
		// stacks writes none.
		if (inventory != this.field_7809 || this.bribezo$closingPersistentEnchanting || !this.bribezo$holdsStoredInputs) {
			return;
		}

		// Each change updates the manager, but the block entity's copy is updated only when
		// method_8608 is false.
		this.field_7813.method_17393((world, pos) -> {
			EnchantingTableStorageManager.setStoredStacks(world, pos, this.field_7809.method_5438(0), this.field_7809.method_5438(1));
			if (!world.method_8608()) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity instanceof EnchantingTableStorage storage) {
					storage.bribezo$setStoredStacks(this.field_7809.method_5438(0), this.field_7809.method_5438(1));
				}
			}
		});
	}

	@Inject(method = "method_7595", at = @At("HEAD"))
	private void bribezo$storeAndKeepInputs(class_1657 player, CallbackInfo ci) {
		// If the context never runs the lambda, the false default skips the snapshot and slot
		// clearing, as does a screen that does not hold the table's stacks.
		boolean stored = this.bribezo$holdsStoredInputs && this.field_7813.method_17396((world, pos) -> {
			EnchantingTableStorageManager.setStoredStacks(world, pos, this.field_7809.method_5438(0), this.field_7809.method_5438(1));
			if (!world.method_8608()) {
				class_2586 blockEntity = world.method_8321(pos);
				if (blockEntity instanceof EnchantingTableStorage storage) {
					storage.bribezo$setStoredStacks(this.field_7809.method_5438(0), this.field_7809.method_5438(1));
				}
			}
			return true;
		}, false);

		if (!stored) {
			return;
		}

		// The snapshot is taken before clearing, because the slots are already empty by the time
		// the TAIL hook runs.
		this.bribezo$closingInputSnapshot = this.field_7809.method_5438(0).method_7972();
		this.bribezo$closingLapisSnapshot = this.field_7809.method_5438(1).method_7972();
		this.bribezo$closingPersistentEnchanting = true;
		// The closing flag is set before this emptying so that method_7609 does not write these
		// empties to storage.
		this.field_7809.method_5447(0, class_1799.field_8037);
		this.field_7809.method_5447(1, class_1799.field_8037);
	}

	@Inject(method = "method_7595", at = @At("TAIL"))
	private void bribezo$finishClose(class_1657 player, CallbackInfo ci) {
		// If both snapshots are empty nothing is written here; the HEAD hook already stored that
		// empty pair.
		if (!this.bribezo$closingInputSnapshot.method_7960() || !this.bribezo$closingLapisSnapshot.method_7960()) {
			class_1799 inputToStore = this.bribezo$closingInputSnapshot.method_7972();
			class_1799 lapisToStore = this.bribezo$closingLapisSnapshot.method_7972();
			// Rewriting the snapshot after the original close leaves storage holding the pre-close
			// slot contents, whatever that method did to the slots.
			this.field_7813.method_17393((world, pos) -> {
				EnchantingTableStorageManager.setStoredStacks(world, pos, inputToStore, lapisToStore);
				if (!world.method_8608()) {
					class_2586 blockEntity = world.method_8321(pos);
					if (blockEntity instanceof EnchantingTableStorage storage) {
						storage.bribezo$setStoredStacks(inputToStore, lapisToStore);
					}
				}
			});
		}
		// This reset runs on every close, so a later close of the same screen starts with empty
		// snapshots and the flag cleared.
		this.bribezo$closingInputSnapshot = class_1799.field_8037;
		this.bribezo$closingLapisSnapshot = class_1799.field_8037;
		this.bribezo$closingPersistentEnchanting = false;
		// Frees the position so that the next screen can take the hold.
		this.field_7813.method_17393((world, pos) -> EnchantingTableStorageManager.release(world, pos, this));
	}

	// Button 42 rerolls the offers for 5 levels and 10 lapis (free in creative).
	@Inject(method = "method_7604", at = @At("HEAD"), cancellable = true)
	private void bribezo$handleRerollButton(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
		// Other buttons fall through to the original method and to the hooks below.
		if (buttonId != EnchantingRerollSettings.BUTTON_ID) {
			return;
		}

		class_1799 input = this.field_7809.method_5438(0);
		class_1799 lapis = this.field_7809.method_5438(1);
		// An empty input, or one failing method_7923, cancels the original method with false.
		if (input.method_7960() || !input.method_7923()) {
			cir.setReturnValue(false);
			return;
		}

		if (!player.method_56992()) {
			// This needs at least XP_LEVEL_COST levels and LAPIS_COST lapis; on failure nothing is
			// charged.
			if (player.field_7520 < EnchantingRerollSettings.XP_LEVEL_COST || lapis.method_7947() < EnchantingRerollSettings.LAPIS_COST) {
				cir.setReturnValue(false);
				return;
			}

			// If the count reaches zero, the slot is replaced with the empty stack.
			lapis.method_7934(EnchantingRerollSettings.LAPIS_COST);
			if (lapis.method_7960()) {
				this.field_7809.method_5447(1, class_1799.field_8037);
			}
		}

		// For every player, the input and level cost go through method_7286, and method_7278's
		// value is pushed to field_7814. After that, method_5431 and method_7609 run on the slots.
		player.method_7286(input, EnchantingRerollSettings.XP_LEVEL_COST);
		this.field_7814.method_17404(player.method_7278());
		this.field_7809.method_5431();
		((class_1718) (Object) this).method_7609(this.field_7809);
		// The pitch is 0.95 plus 0.1 times method_43057, for example 1.0 when that returns 0.5.
		this.field_7813.method_17393((world, pos) ->
				world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1.0F, 0.95F + world.field_9229.method_43057() * 0.1F));
		cir.setReturnValue(true);
	}

	@Inject(method = "method_7604", at = @At("HEAD"))
	private void bribezo$captureLapisBeforeEnchantClick(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
		if (buttonId < 0 || buttonId > 2) {
			this.bribezo$lapisBeforeEnchantClick = -1;
			return;
		}
		// The count is read here, before the original method consumes any lapis.
		this.bribezo$lapisBeforeEnchantClick = this.field_7809.method_5438(1).method_7947();
	}

	@Inject(method = "method_7604", at = @At("RETURN"))
	private void bribezo$normalizeEnchantLapisCost(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
		try {
			if (buttonId < 0 || buttonId > 2) {
				return;
			}
			// Only successful clicks by players for whom method_56992 is false are adjusted.
			if (!cir.getReturnValue() || player.method_56992()) {
				return;
			}

			int before = this.bribezo$lapisBeforeEnchantClick;
			if (before < 0) {
				return;
			}

			// Enchanting consumes buttonId + 1 lapis; refund buttonId so
			// every enchantment costs a flat 1 lapis, but never more than was consumed, so a click
			// that consumed none (the client's) gets none back.
			int refund = Math.max(0, Math.min(buttonId, before - this.field_7809.method_5438(1).method_7947()));
			// For example, button 2 with 10 lapis before and 7 after gives a refund of min(2, 3) =
			// 2, leaving 9. A click that consumed nothing refunds 0.
			if (refund <= 0) {
				return;
			}

			class_1799 lapis = this.field_7809.method_5438(1);
			// If consumption emptied the slot, a new field_8759 stack is created with the refund,
			// capped at 64.
			if (lapis.method_7960()) {
				lapis = new class_1799(class_1802.field_8759, Math.min(refund, 64));
				this.field_7809.method_5447(1, lapis);
			} else if (lapis.method_31574(class_1802.field_8759)) {
				// The refund is added only when the slot already holds field_8759. Any other item
				// gets nothing, and a stack above method_7914 is clamped back to it.
				lapis.method_7933(refund);
				if (lapis.method_7947() > lapis.method_7914()) {
					lapis.method_7939(lapis.method_7914());
				}
			}
			this.field_7809.method_5431();
		} finally {
			// The reset runs on every path, including early returns, so a stale count never
			// carries over to the next click.
			this.bribezo$lapisBeforeEnchantClick = -1;
		}
	}
}
