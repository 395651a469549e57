/*
 * Replaces the result logic of the mixed-in anvil screen and ties its two input slots to a
 * PersistentAnvilBlockEntity. When a screen is built, it asks for a hold on the anvil's entity; if
 * the hold is granted, it copies the stored inputs into its slots and recomputes the output.
 * bribezo$updateResult always cancels the original update and computes the repair, merge, enchant
 * or rename output and its level cost itself, flagging pure renames as free. When the output is
 * taken, a flag set at the head decides whether the redirected world action runs at all. When that
 * action does run, the hold passes to any replacement entity.
 */
package com.bribezo.mixin;

import com.bribezo.anvil.AnvilNameFormatter;
import com.bribezo.anvil.PersistentAnvilBlockEntity;

import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;
import net.minecraft.class_6880;
import net.minecraft.class_8047;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin extends class_4861 {
	/**
	 * Shadowed property that holds the level cost, written through method_17404.
	 */
	@Shadow
	@Final
	private class_3915 field_7770;

	/**
	 * Count of right-input items used by a unit repair; reset to 0 on each update.
	 */
	@Shadow
	private int field_7776;

	/**
	 * Typed name. Null leaves the name alone, and an empty string removes any custom name.
	 */
	@Shadow
	private String field_7774;

	// Set when the current output is a pure rename, which costs no levels.
	@Unique
	private boolean bribezo$renameOnlyNoCost;

	// Set while taking an output with no second input, so the anvil is not damaged.
	@Unique
	private boolean bribezo$skipDamageOnTake;

	/**
	 * Slots 0 and 1 accept any stack, and slot 2 is the output.
	 */
	protected AnvilScreenHandlerMixin(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
		super(type, syncId, playerInventory, context, new class_8047.class_8048()
				.method_48374(0, 27, 47, stack -> true)
				.method_48374(1, 76, 47, stack -> true)
				.method_48373(2, 134, 47)
				.method_48372());
	}

	/**
	 * Runs at TAIL, after the original constructor has set up the slots, so the stored stacks go
	 * into slots that exist.
	 */
	@Inject(method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_3914;)V", at = @At("TAIL"))
	private void bribezo$loadPersistentInputs(int syncId, class_1661 playerInventory, class_3914 context, CallbackInfo ci) {
		context.method_17393((world, pos) -> {
			if (world.method_8608()) {
				return;
			}

			// A second screen open at the anvil gets none of the inputs the first one holds.
			PersistentAnvilBlockEntity blockEntity = PersistentAnvilBlockEntity.getOrCreate(world, pos);
			if (blockEntity == null || !blockEntity.hold(this)) {
				return;
			}

			// Copies are taken so the slots and the entity never share a stack instance.
			class_1799 first = blockEntity.getStoredInput(0).method_7972();
			class_1799 second = blockEntity.getStoredInput(1).method_7972();
			// Moves a lone right-hand item to the left slot and writes that back to the entity.
			// For example, stored (empty, sword) becomes (sword, empty).
			if (first.method_7960() && !second.method_7960()) {
				first = second.method_7972();
				second = class_1799.field_8037;
				blockEntity.setStoredStacks(first, second);
			}

			this.field_22480.method_5447(0, first);
			this.field_22480.method_5447(1, second);
			this.method_24928();
			this.method_7623();
		});
	}

	/**
	 * Every path ends in ci.cancel(), so the original body never runs. Each early exit sets the
	 * cost to 0 and clears the output.
	 */
	@Inject(method = "method_24928", at = @At("HEAD"), cancellable = true)
	private void bribezo$updateResult(CallbackInfo ci) {
		this.bribezo$renameOnlyNoCost = false;

		class_1799 leftInput = this.field_22480.method_5438(0);
		this.field_7770.method_17404(1);
		int totalCost = 0;
		this.field_7776 = 0;

		if (leftInput.method_7960()) {
			this.field_22479.method_5447(0, class_1799.field_8037);
			this.field_7770.method_17404(0);
			this.method_7623();
			ci.cancel();
			return;
		}

		class_1799 workStack = leftInput.method_7972();
		class_1799 rightInput = this.field_22480.method_5438(1);
		class_9304 leftEnchants = class_1890.method_57532(workStack);
		boolean hasRightItem = !rightInput.method_7960();

		if (hasRightItem) {
			boolean rightIsEnchantedBook = rightInput.method_31574(class_1802.field_8598) && !class_1890.method_57532(rightInput).method_57543();
			// Unit repair applies when the left item is damageable, method_61655 accepts the right
			// item, and the right item is not an enchanted book.
			if (workStack.method_7963() && workStack.method_61655(rightInput) && !rightIsEnchantedBook) {
				// Each right item restores min(damage, maxDamage/4). With max 100, damage 70 and
				// three items, damage goes 70→45→20→0 at 1 level per item, so used is 3. A max
				// below 4 gives a chunk of 0 and no output.
				int chunk = Math.min(workStack.method_7919(), workStack.method_7936() / 4);
				if (chunk <= 0) {
					this.field_22479.method_5447(0, class_1799.field_8037);
					this.field_7770.method_17404(0);
					this.method_7623();
					ci.cancel();
					return;
				}

				int used = 0;
				while (chunk > 0 && used < rightInput.method_7947()) {
					workStack.method_7974(workStack.method_7919() - chunk);
					totalCost++;
					used++;
					chunk = Math.min(workStack.method_7919(), workStack.method_7936() / 4);
				}

				this.field_7776 = used;
			} else {
				// Otherwise the right item must be an enchanted book, or the same item as a
				// damageable left input.
				if (!rightIsEnchantedBook && (!leftInput.method_31574(rightInput.method_7909()) || !leftInput.method_7963())) {
					this.field_22479.method_5447(0, class_1799.field_8037);
					this.field_7770.method_17404(0);
					this.method_7623();
					ci.cancel();
					return;
				}

				if (leftInput.method_7963() && !rightIsEnchantedBook) {
					int leftDur = leftInput.method_7936() - leftInput.method_7919();
					int rightDur = rightInput.method_7936() - rightInput.method_7919();
					// Sums both remaining durabilities plus 12% of max. With max 100, left damage
					// 60 and right damage 70: merged = 40+30+12 = 82, so newDmg is 18 and the cost
					// rises by 2. A result of 0 or more damage that is not below the current
					// damage changes nothing.
					int merged = leftDur + rightDur + leftInput.method_7936() * 12 / 100;
					int newDmg = Math.max(0, leftInput.method_7936() - merged);
					if (newDmg < workStack.method_7919()) {
						workStack.method_7974(newDmg);
						totalCost += 2;
					}
				}

				class_9304 rightEnchants = class_1890.method_57532(rightInput);
				class_9304.class_9305 builder = new class_9304.class_9305(leftEnchants);
				for (Map.Entry<class_6880<class_1887>, Integer> entry : rightEnchants.method_57539()) {
					class_6880<class_1887> enchEntry = entry.getKey();
					class_1887 ench = enchEntry.comp_349();
					// Right-hand enchantments that cannot go on the work stack are skipped, unless
					// the work stack is itself a field_8598 item.
					boolean applicable = ench.method_60046(workStack) || workStack.method_31574(class_1802.field_8598);
					if (!applicable) {
						continue;
					}

					int curLevel = leftEnchants.method_57536(enchEntry);
					int rightLevel = entry.getValue();
					// Equal levels step up by one, and unequal levels keep the higher; the result
					// is then capped at method_8183. For example, 3 and 3 give 4, and 2 and 4 give
					// 4.
					int newLevel = curLevel == rightLevel ? curLevel + 1 : Math.max(curLevel, rightLevel);
					newLevel = Math.min(newLevel, ench.method_8183());
					// A multiplier of 4 from a book halves to 2, and at level 4 that adds 8. The
					// multiplier never drops below 1.
					int mult = Math.max(1, ench.method_58446());
					if (rightIsEnchantedBook) {
						mult = Math.max(1, mult / 2);
					}

					totalCost += mult * newLevel;
					builder.method_57547(enchEntry, newLevel);
				}

				class_1890.method_57530(workStack, builder.method_57549());
			}
		}

		// renamed is set only when the name actually changes. This includes removing an existing
		// custom name, whether the typed name is empty or parses to empty text.
		boolean renamed = false;
		if (this.field_7774 != null) {
			if (this.field_7774.isEmpty()) {
				if (leftInput.method_57826(class_9334.field_49631)) {
					workStack.method_57381(class_9334.field_49631);
					renamed = true;
				}
			} else {
				class_2561 customName = AnvilNameFormatter.parse(this.field_7774);
				if (customName.getString().isEmpty()) {
					if (leftInput.method_57826(class_9334.field_49631)) {
						workStack.method_57381(class_9334.field_49631);
						renamed = true;
					}
				} else {
					class_2561 currentName = leftInput.method_58694(class_9334.field_49631);
					if (!Objects.equals(currentName, customName)) {
						workStack.method_57379(class_9334.field_49631, customName);
						renamed = true;
					}
				}
			}
		}

		if (!hasRightItem && !renamed) {
			this.field_22479.method_5447(0, class_1799.field_8037);
			this.field_7770.method_17404(0);
			this.method_7623();
			ci.cancel();
			return;
		}

		// A rename with no right input costs 0 and does not raise field_49639.
		if (!hasRightItem && renamed) {
			this.bribezo$renameOnlyNoCost = true;
			this.field_7770.method_17404(0);
			this.field_22479.method_5447(0, workStack);
			this.method_7623();
			ci.cancel();
			return;
		}

		// Only reached with a right input present. Both prior field_49639 values are added to the
		// cost, and the output gets max*2+1; for example, 3 and 1 add 4 and store 7.
		int leftRepairCost = leftInput.method_58695(class_9334.field_49639, 0);
		int rightRepairCost = rightInput.method_7960() ? 0 : rightInput.method_58695(class_9334.field_49639, 0);
		totalCost += leftRepairCost + rightRepairCost;
		if (hasRightItem || renamed) {
			int newRepairCost = Math.max(leftRepairCost, rightRepairCost) * 2 + 1;
			workStack.method_57379(class_9334.field_49639, newRepairCost);
		}

		// Keeps any real combine from being free.
		if (totalCost < 1) {
			totalCost = 1;
		}

		this.field_7770.method_17404(totalCost);
		this.field_22479.method_5447(0, workStack);
		this.method_7623();
		ci.cancel();
	}

	/**
	 * Lets a free rename be taken whatever the player's levels are; other cases fall through to
	 * the original check.
	 */
	@Inject(method = "method_24927", at = @At("HEAD"), cancellable = true)
	private void bribezo$allowZeroCostRenameOutput(class_1657 player, boolean present, CallbackInfoReturnable<Boolean> cir) {
		if (this.bribezo$renameOnlyNoCost && !this.field_22479.method_5438(0).method_7960()) {
			cir.setReturnValue(true);
		}
	}

	/**
	 * Read at HEAD, before the original take logic changes the input slots.
	 */
	@Inject(method = "method_24923", at = @At("HEAD"))
	private void bribezo$captureRenameOnlyTake(class_1657 player, class_1799 stack, CallbackInfo ci) {
		this.bribezo$skipDamageOnTake = this.field_22480.method_5438(1).method_7960();
	}

	/**
	 * Reset on return so the flag cannot carry into a later take.
	 */
	@Inject(method = "method_24923", at = @At("RETURN"))
	private void bribezo$clearRenameOnlyTake(class_1657 player, class_1799 stack, CallbackInfo ci) {
		this.bribezo$skipDamageOnTake = false;
	}

	/**
	 * When the flag is set, the whole world action is skipped, not only the damage.
	 */
	@Redirect(method = "method_24923", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3914;method_17393(Ljava/util/function/BiConsumer;)V"))
	private void bribezo$skipAnvilDamageForRenameOnly(class_3914 context, BiConsumer<class_1937, class_2338> action) {
		if (this.bribezo$skipDamageOnTake) {
			return;
		}
		context.method_17393((world, pos) -> {
			// A wear makes the anvil a new block entity; the screen that held the old one holds it too.
			PersistentAnvilBlockEntity before = PersistentAnvilBlockEntity.get(world, pos);
			action.accept(world, pos);
			PersistentAnvilBlockEntity after = PersistentAnvilBlockEntity.get(world, pos);
			if (before != null && after != null) {
				before.passHoldTo(after);
			}
		});
	}
}
