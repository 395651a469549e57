/*
 * Runs the three-input fletching menu. The three input slots and the output slot are added first,
 * so they take indices 0 to 3, ahead of the player slots. Each change to the input inventory
 * recomputes the output in updateResult. While this screen holds the table's stored inputs, the
 * change is also written to FletchingTableStorageManager. Taking output, by click or by
 * shift-move, calls consumeIngredients with the number taken. On open, loadPersistentInputs fills
 * the slots from the manager or from the block entity; on close, method_7595 keeps the inputs with
 * the table and then releases the hold.
 */
package com.bribezo.fletching;

import com.bribezo.BribeZoMod;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2371;
import net.minecraft.class_3914;
import net.minecraft.class_9334;

public class FletchingTableScreenHandler extends class_1703 {
	private static final int INPUT_LEFT_SLOT = 0;
	private static final int INPUT_MIDDLE_SLOT = 1;
	private static final int INPUT_RIGHT_SLOT = 2;
	private static final int OUTPUT_SLOT = 3;
	/**
	 * Player slots run from PLAYER_SLOT_START up to, but not including, PLAYER_SLOT_END, which is
	 * 36 slots; those from HOTBAR_SLOT_START on, 31 to 39, form the hotbar range used by
	 * movePlayerStackToInputSlots.
	 */
	private static final int PLAYER_SLOT_START = 4;
	private static final int PLAYER_SLOT_END = 40;
	private static final int HOTBAR_SLOT_START = 31;

	private final class_1263 inputInventory;
	private final class_1263 resultInventory;
	private final class_3914 context;
	/**
	 * Set by updateResult from the current inputs; consumeIngredients reads it to decide which
	 * slots to shrink, so it has to match what the output slot shows.
	 */
	private RecipeKind activeRecipe = RecipeKind.NONE;
	/**
	 * True only inside method_7595, from emptying the slots to the end of the close; while it is
	 * set, input changes are not written to the storage manager.
	 */
	private boolean closingPersistentFletching;
	/** Set when this screen holds the table's stored inputs; only then does it load and store them. */
	private boolean holdsStoredInputs;
	/**
	 * Copies of the inputs taken at close and written back to the manager after the parent close
	 * has run; reset to empty at the end of every close.
	 */
	private class_1799 closingLeftSnapshot = class_1799.field_8037;
	private class_1799 closingMiddleSnapshot = class_1799.field_8037;
	private class_1799 closingRightSnapshot = class_1799.field_8037;

	public FletchingTableScreenHandler(int syncId, class_1661 playerInventory) {
		this(syncId, playerInventory, class_3914.field_17304);
	}

	public FletchingTableScreenHandler(int syncId, class_1661 playerInventory, class_3914 context) {
		super(BribeZoMod.FLETCHING_TABLE_SCREEN_HANDLER, syncId);
		this.context = context;
		this.inputInventory = createInputInventory();
		this.resultInventory = new class_1731();

		// Slots must be added in this order (left, middle, right, then output) so their indices
		// match INPUT_*_SLOT and OUTPUT_SLOT as used by method_7601 and
		// movePlayerStackToInputSlots.
		this.method_7621(new class_1735(this.inputInventory, INPUT_LEFT_SLOT, 8, 48) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Placement checks only decide what a slot accepts; whether a recipe matches is
				// decided separately in updateResult.
				return stack.method_31574(class_1802.field_8153) || isTippedOrSpectralArrow(stack);
			}
		});

		this.method_7621(new class_1735(this.inputInventory, INPUT_MIDDLE_SLOT, 26, 48) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return stack.method_31574(class_1802.field_8600) || isAnyArrow(stack);
			}
		});

		this.method_7621(new class_1735(this.inputInventory, INPUT_RIGHT_SLOT, 44, 48) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return stack.method_31574(class_1802.field_8145)
					|| stack.method_31574(class_1802.field_8601)
					|| stack.method_31574(class_1802.field_8150)
					|| isTippedOrSpectralArrow(stack);
			}
		});

		this.method_7621(new class_1735(this.resultInventory, 0, 98, 48) {
			@Override
			public boolean method_7680(class_1799 stack) {
				// Nothing can be placed into the output; only updateResult fills it.
				return false;
			}

			@Override
			public void method_7667(class_1657 player, class_1799 stack) {
				// Taking output by click charges the inputs: method_7982 runs with the taken
				// count, then consumeIngredients shrinks the inputs for that count, then the
				// parent handling runs.
				stack.method_7982(player, stack.method_7947());
				FletchingTableScreenHandler.this.consumeIngredients(stack.method_7947());
				super.method_7667(player, stack);
			}
		});

		this.method_61624(playerInventory, 8, 84);
		// This first updateResult sees empty inputs; loadPersistentInputs must run after all slots
		// exist, and it recomputes the result once it has filled them.
		this.updateResult();
		this.loadPersistentInputs();
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = this.field_7761.get(index);
		if (slot == null || !slot.method_7681()) {
			return class_1799.field_8037;
		}

		class_1799 stackInSlot = slot.method_7677();
		class_1799 copied = stackInSlot.method_7972();

		if (index == OUTPUT_SLOT) {
			if (!this.method_7616(stackInSlot, PLAYER_SLOT_START, PLAYER_SLOT_END, true)) {
				return class_1799.field_8037;
			}

			// Only the part that fit is charged. If the output held 5 and 3 fit, movedCount is 3;
			// if nothing fit, the method returns without touching the inputs.
			int movedCount = copied.method_7947() - stackInSlot.method_7947();
			if (movedCount <= 0) {
				return class_1799.field_8037;
			}

			slot.method_7670(stackInSlot, copied);
			copied.method_7982(player, movedCount);
			if (stackInSlot.method_7960()) {
				slot.method_53512(class_1799.field_8037);
			} else {
				slot.method_7668();
			}

			// With TIPPED_ARROW and 20 in the middle, the output is 20. If 12 fit, the middle
			// drops to 8 and the right slot by one. If the right slot still has something, the
			// updateResult at the end of consumeIngredients then shows an output of 8.
			this.consumeIngredients(movedCount);
			return copied;
		}

		if (index >= PLAYER_SLOT_START && index < PLAYER_SLOT_END) {
			if (!this.movePlayerStackToInputSlots(stackInSlot, index)) {
				return class_1799.field_8037;
			}
		} else if (index < INPUT_LEFT_SLOT || index > INPUT_RIGHT_SLOT) {
			return class_1799.field_8037;
		} else if (!this.method_7616(stackInSlot, PLAYER_SLOT_START, PLAYER_SLOT_END, false)) {
			return class_1799.field_8037;
		}

		if (stackInSlot.method_7960()) {
			slot.method_53512(class_1799.field_8037);
		} else {
			slot.method_7668();
		}

		// An unchanged count means nothing moved, so no take handling runs.
		if (stackInSlot.method_7947() == copied.method_7947()) {
			return class_1799.field_8037;
		}

		slot.method_7667(player, stackInSlot);
		return copied;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// Whether the screen stays usable is decided by method_17695 for block field_16331 at the
		// context's position.
		return method_17695(this.context, player, class_2246.field_16331);
	}

	@Override
	public void method_7609(class_1263 inventory) {
		super.method_7609(inventory);
		// Only the input inventory drives the recipe; changes to the result inventory do not
		// recompute it.
		if (inventory == this.inputInventory) {
			this.updateResult();
			// On close, the slots are emptied after the inputs were stored. Writing those empties
			// through would make setStoredStacks drop the stored entry and clear the block entity.
			if (!this.closingPersistentFletching) {
				this.syncPersistentInputs();
			}
		}
	}

	@Override
	public boolean method_7613(class_1799 stack, class_1735 slot) {
		// Refuses the output slot on this path, so stacks are never taken from it there without
		// consumeIngredients running.
		if (slot != null && slot.field_7871 == this.resultInventory) {
			return false;
		}

		return super.method_7613(stack, slot);
	}

	@Override
	public void method_7595(class_1657 player) {
		// Returns true only when the context runs on a server world and this screen holds the table's
		// inputs. On close, the inputs are then kept for the table instead of being handed back.
		boolean stored = this.storeInputsToBlockEntity();
		if (stored) {
			// Empty the inputs so closing does not hand them back to the player; they stay with the table
			this.closingLeftSnapshot = this.inputInventory.method_5438(INPUT_LEFT_SLOT).method_7972();
			this.closingMiddleSnapshot = this.inputInventory.method_5438(INPUT_MIDDLE_SLOT).method_7972();
			this.closingRightSnapshot = this.inputInventory.method_5438(INPUT_RIGHT_SLOT).method_7972();
			this.closingPersistentFletching = true;
			this.inputInventory.method_5447(INPUT_LEFT_SLOT, class_1799.field_8037);
			this.inputInventory.method_5447(INPUT_MIDDLE_SLOT, class_1799.field_8037);
			this.inputInventory.method_5447(INPUT_RIGHT_SLOT, class_1799.field_8037);
		}

		// When stored is true, the parent close runs with all three input slots already empty.
		super.method_7595(player);

		// Writes the snapshots to the manager again, from fresh copies. This is skipped when all
		// three are empty, because storeInputsToBlockEntity has already removed the entry in that
		// case.
		if (stored && (!this.closingLeftSnapshot.method_7960() || !this.closingMiddleSnapshot.method_7960() || !this.closingRightSnapshot.method_7960())) {
			class_1799 leftToStore = this.closingLeftSnapshot.method_7972();
			class_1799 middleToStore = this.closingMiddleSnapshot.method_7972();
			class_1799 rightToStore = this.closingRightSnapshot.method_7972();
			this.context.method_17393((world, pos) -> {
				if (world.method_8608()) {
					return;
				}
				FletchingTableStorageManager.setStoredStacks(world, pos, leftToStore, middleToStore, rightToStore);
			});
		}

		// Resets the fields so a later close starts from empty snapshots and input changes are
		// written to the manager again.
		this.closingLeftSnapshot = class_1799.field_8037;
		this.closingMiddleSnapshot = class_1799.field_8037;
		this.closingRightSnapshot = class_1799.field_8037;
		this.closingPersistentFletching = false;

		// Nothing was stored, for example on the client or at a table another screen holds, so the
		// inputs go back to the player.
		if (!stored) {
			this.context.method_17393((world, pos) -> this.method_7607(player, this.inputInventory));
		}
		// Runs on every close, stored or not. release removes the hold only if this handler is the
		// holder, so closing a second screen leaves the first screen's hold in place.
		this.context.method_17393((world, pos) -> FletchingTableStorageManager.release(world, pos, this));
	}

	private class_1263 createInputInventory() {
		// A three-slot inventory whose method_5431 reports back through method_7609; this is how
		// slot edits reach updateResult and the storage sync.
		return new class_1277(3) {
			@Override
			public void method_5431() {
				super.method_5431();
				FletchingTableScreenHandler.this.method_7609(this);
			}
		};
	}

	private boolean movePlayerStackToInputSlots(class_1799 stack, int fromIndex) {
		// The first match wins. field_8153 goes to the left slot; field_8600 or field_8107 to the
		// middle; anything isTippedOrSpectralArrow accepts to any of the three inputs; field_8145,
		// field_8601 or field_8150 to the right. Any other stack moves from the main player area
		// to the hotbar, or back.
		if (stack.method_31574(class_1802.field_8153)) {
			return this.method_7616(stack, INPUT_LEFT_SLOT, INPUT_LEFT_SLOT + 1, false);
		}

		if (stack.method_31574(class_1802.field_8600) || stack.method_31574(class_1802.field_8107)) {
			return this.method_7616(stack, INPUT_MIDDLE_SLOT, INPUT_MIDDLE_SLOT + 1, false);
		}

		if (isTippedOrSpectralArrow(stack)) {
			return this.method_7616(stack, INPUT_LEFT_SLOT, INPUT_RIGHT_SLOT + 1, false);
		}

		if (stack.method_31574(class_1802.field_8145) || stack.method_31574(class_1802.field_8601) || stack.method_31574(class_1802.field_8150)) {
			return this.method_7616(stack, INPUT_RIGHT_SLOT, INPUT_RIGHT_SLOT + 1, false);
		}

		if (fromIndex >= PLAYER_SLOT_START && fromIndex < HOTBAR_SLOT_START) {
			return this.method_7616(stack, HOTBAR_SLOT_START, PLAYER_SLOT_END, false);
		}

		if (fromIndex >= HOTBAR_SLOT_START && fromIndex < PLAYER_SLOT_END) {
			return this.method_7616(stack, PLAYER_SLOT_START, HOTBAR_SLOT_START, false);
		}

		return false;
	}

	private void updateResult() {
		class_1799 left = this.inputInventory.method_5438(INPUT_LEFT_SLOT);
		class_1799 middle = this.inputInventory.method_5438(INPUT_MIDDLE_SLOT);
		class_1799 right = this.inputInventory.method_5438(INPUT_RIGHT_SLOT);
		class_1799 output = class_1799.field_8037;
		// Reset before matching, so that with no recipe the output is empty and consumeIngredients
		// does nothing.
		this.activeRecipe = RecipeKind.NONE;

		// Checked in this order. Tipped and spectral both need field_8107 in the middle and differ
		// only in the right stack: field_8150 or field_8601.
		if (isArrowRecipe(left, middle, right)) {
			output = new class_1799(class_1802.field_8107, 5);
			this.activeRecipe = RecipeKind.ARROW;
		} else if (isTippedArrowRecipe(middle, right)) {
			// The output count follows the middle stack, capped at 64: 20 in the middle gives 20
			// from createTippedArrowOutput, and anything above 64 gives 64.
			int count = Math.min(middle.method_7947(), 64);
			output = createTippedArrowOutput(right, count);
			this.activeRecipe = RecipeKind.TIPPED_ARROW;
		} else if (isSpectralArrowRecipe(middle, right)) {
			output = new class_1799(class_1802.field_8236, 1);
			this.activeRecipe = RecipeKind.SPECTRAL_ARROW;
		}

		this.resultInventory.method_5447(0, output);
		this.method_7623();
	}

	private void loadPersistentInputs() {
		this.context.method_17393((world, pos) -> {
			// Only the first screen open at a table gets the hold. Any other screen starts with
			// empty inputs, and on close whatever was put into it goes back to the player.
			this.holdsStoredInputs = !world.method_8608() && FletchingTableStorageManager.hold(world, pos, this);
			if (!this.holdsStoredInputs) {
				return;
			}

			// getStoredStacks already returns copies; each is copied again before it goes into a
			// slot.
			class_2371<class_1799> stored = FletchingTableStorageManager.getStoredStacks(world, pos);
			class_1799 left = stored.get(INPUT_LEFT_SLOT).method_7972();
			class_1799 middle = stored.get(INPUT_MIDDLE_SLOT).method_7972();
			class_1799 right = stored.get(INPUT_RIGHT_SLOT).method_7972();

			// The block entity's inputs are used only when the manager has nothing for this table.
			if (left.method_7960() && middle.method_7960() && right.method_7960()) {
				PersistentFletchingTableBlockEntity blockEntity = PersistentFletchingTableBlockEntity.get(world, pos);
				if (blockEntity != null) {
					left = blockEntity.getStoredInput(INPUT_LEFT_SLOT).method_7972();
					middle = blockEntity.getStoredInput(INPUT_MIDDLE_SLOT).method_7972();
					right = blockEntity.getStoredInput(INPUT_RIGHT_SLOT).method_7972();
				}
			}

			this.inputInventory.method_5447(INPUT_LEFT_SLOT, left);
			this.inputInventory.method_5447(INPUT_MIDDLE_SLOT, middle);
			this.inputInventory.method_5447(INPUT_RIGHT_SLOT, right);
			// Recomputes the output for the loaded inputs, because the constructor's earlier
			// updateResult saw empty slots.
			this.updateResult();
		});
	}

	private void syncPersistentInputs() {
		this.context.method_17393((world, pos) -> {
			// Screens without the hold never write, so a second screen cannot overwrite the inputs
			// stored by the first.
			if (world.method_8608() || !this.holdsStoredInputs) {
				return;
			}

			FletchingTableStorageManager.setStoredStacks(
				world,
				pos,
				this.inputInventory.method_5438(INPUT_LEFT_SLOT),
				this.inputInventory.method_5438(INPUT_MIDDLE_SLOT),
				this.inputInventory.method_5438(INPUT_RIGHT_SLOT)
			);
		});
	}

	private boolean storeInputsToBlockEntity() {
		// false is the default when the context has no world to run against, and the answer at a
		// table whose stored inputs another screen holds.
		return this.context.method_17396((world, pos) -> {
			if (world.method_8608() || !this.holdsStoredInputs) {
				return false;
			}

			// The slot stacks are passed as they are; setStoredStacks keeps copies in its map.
			FletchingTableStorageManager.setStoredStacks(
				world,
				pos,
				this.inputInventory.method_5438(INPUT_LEFT_SLOT),
				this.inputInventory.method_5438(INPUT_MIDDLE_SLOT),
				this.inputInventory.method_5438(INPUT_RIGHT_SLOT)
			);
			return true;
		}, false);
	}

	private void consumeIngredients(int craftedOutputCount) {
		// ARROW takes one from each slot. TIPPED_ARROW takes craftedOutputCount from the middle,
		// one per output item, and one from the right. SPECTRAL_ARROW takes one from the middle
		// and one from the right and leaves the left slot alone.
		switch (this.activeRecipe) {
			case NONE -> {
				return;
			}
			case ARROW -> {
				this.decrementInput(INPUT_LEFT_SLOT, 1);
				this.decrementInput(INPUT_MIDDLE_SLOT, 1);
				this.decrementInput(INPUT_RIGHT_SLOT, 1);
			}
			case TIPPED_ARROW -> {
				this.decrementInput(INPUT_MIDDLE_SLOT, craftedOutputCount);
				this.decrementInput(INPUT_RIGHT_SLOT, 1);
			}
			case SPECTRAL_ARROW -> {
				this.decrementInput(INPUT_MIDDLE_SLOT, 1);
				this.decrementInput(INPUT_RIGHT_SLOT, 1);
			}
		}

		// Recomputes the output from what is left; if the last decrement emptied the right slot,
		// no recipe matches and the output clears.
		this.updateResult();
	}

	private void decrementInput(int slot, int amount) {
		class_1799 stack = this.inputInventory.method_5438(slot);
		if (stack.method_7960()) {
			return;
		}

		stack.method_7934(amount);
		// A stack shrunk to nothing is replaced in the slot by class_1799.field_8037.
		this.inputInventory.method_5447(slot, stack.method_7960() ? class_1799.field_8037 : stack);
	}

	private static boolean isArrowRecipe(class_1799 left, class_1799 middle, class_1799 right) {
		return left.method_31574(class_1802.field_8153)
			&& middle.method_31574(class_1802.field_8600)
			&& right.method_31574(class_1802.field_8145);
	}

	private static boolean isTippedArrowRecipe(class_1799 middle, class_1799 right) {
		return middle.method_31574(class_1802.field_8107) && right.method_31574(class_1802.field_8150);
	}

	private static boolean isSpectralArrowRecipe(class_1799 middle, class_1799 right) {
		return middle.method_31574(class_1802.field_8107) && right.method_31574(class_1802.field_8601);
	}

	private static boolean isAnyArrow(class_1799 stack) {
		return stack.method_31574(class_1802.field_8107) || stack.method_31574(class_1802.field_8087) || stack.method_31574(class_1802.field_8236);
	}

	private static boolean isTippedOrSpectralArrow(class_1799 stack) {
		return stack.method_31574(class_1802.field_8087) || stack.method_31574(class_1802.field_8236);
	}

	/**
	 * Copies the field_49651 component from the right-slot stack when it has one; without it the
	 * result is count items of field_8087 with no such component.
	 */
	private static class_1799 createTippedArrowOutput(class_1799 lingeringPotionStack, int count) {
		class_1799 tippedArrows = new class_1799(class_1802.field_8087, count);
		class_1844 potionContents = lingeringPotionStack.method_58694(class_9334.field_49651);
		if (potionContents != null) {
			tippedArrows.method_57379(class_9334.field_49651, potionContents);
		}
		return tippedArrows;
	}

	private enum RecipeKind {
		NONE,
		ARROW,
		TIPPED_ARROW,
		SPECTRAL_ARROW
	}
}
