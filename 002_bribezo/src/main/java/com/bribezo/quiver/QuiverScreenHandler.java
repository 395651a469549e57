/*
 * Mirrors the arrow stacks stored on a quiver item into a four-slot container. The constructor
 * builds that container, fills it from the quiver, then adds its four slots before the 36 player
 * slots, so indices 0-3 are quiver and 4-39 player. Each change to the container writes all four
 * stacks back through syncToQuiver, except while loadFromQuiver is filling it, and method_7595
 * writes once more at the end. The quiver is looked up again on each access, by id and then by
 * recorded slot, and method_7597 holds only while that lookup yields a quiver.
 */
package com.bribezo.quiver;

import com.bribezo.BribeZoMod;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public class QuiverScreenHandler extends class_1703 {
	private static final int QUIVER_SLOT_COUNT = 4;
	private static final int QUIVER_SLOT_START = 0;
	private static final int QUIVER_SLOT_END = QUIVER_SLOT_START + QUIVER_SLOT_COUNT;
	private static final int PLAYER_SLOT_START = QUIVER_SLOT_END;
	private static final int PLAYER_SLOT_END = PLAYER_SLOT_START + 36;

	private final class_1661 playerInventory;
	private final int quiverSlot;
	private final String quiverId;
	private final class_1263 quiverInventory;
	// Set while filling the slots from the quiver item so the change callback doesn't write back.
	private boolean loadingFromQuiver;

	public QuiverScreenHandler(int syncId, class_1661 playerInventory) {
		// With an empty id, findTrackedQuiverSlot skips the id search and relies only on the slot
		// index.
		this(syncId, playerInventory, playerInventory.method_67532(), "");
	}

	public QuiverScreenHandler(int syncId, class_1661 playerInventory, int quiverSlot) {
		this(syncId, playerInventory, quiverSlot, "");
	}

	public QuiverScreenHandler(int syncId, class_1661 playerInventory, int quiverSlot, String quiverId) {
		super(BribeZoMod.QUIVER_SCREEN_HANDLER, syncId);
		this.playerInventory = playerInventory;
		this.quiverSlot = quiverSlot;
		this.quiverId = quiverId == null ? "" : quiverId;
		// The container must exist before loadFromQuiver writes into it.
		this.quiverInventory = this.createQuiverInventory();

		this.loadFromQuiver();
		// Quiver slots are added first so their indices match QUIVER_SLOT_START to QUIVER_SLOT_END
		// and the player slots fill 4-39.
		this.addQuiverSlots();
		this.addPlayerSlots(playerInventory, 8, 51);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = this.field_7761.get(index);

		if (slot == null || !slot.method_7681()) return class_1799.field_8037;

		class_1799 stackInSlot = slot.method_7677();
		class_1799 copied = stackInSlot.method_7972();

		// Quiver slots merge into the player range and player slots into the quiver range, the
		// latter only for supported arrows; any other index moves nothing.
		if (index < QUIVER_SLOT_END) {
			if (!this.method_7616(stackInSlot, PLAYER_SLOT_START, PLAYER_SLOT_END, true)) return class_1799.field_8037;
		} else if (index < PLAYER_SLOT_END) {
			if (!QuiverItem.isSupportedArrow(stackInSlot)) return class_1799.field_8037;
			if (!this.method_7616(stackInSlot, QUIVER_SLOT_START, QUIVER_SLOT_END, false)) return class_1799.field_8037;
		} else {
			return class_1799.field_8037;
		}

		if (stackInSlot.method_7960()) slot.method_53512(class_1799.field_8037);
		else slot.method_7668();

		// An unchanged count means nothing moved: 20 left of 20 returns empty, while 15 left
		// returns the 20-count copy.
		if (stackInSlot.method_7947() == copied.method_7947()) return class_1799.field_8037;

		slot.method_7667(player, stackInSlot);
		return copied;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return QuiverItem.isQuiver(this.getQuiverStack());
	}

	@Override
	public boolean method_7613(class_1799 stack, class_1735 slot) {
		// Quiver slots are told apart by their backing container and accept only supported arrows.
		if (slot != null && slot.field_7871 == this.quiverInventory) {
			return QuiverItem.isSupportedArrow(stack);
		}
		return super.method_7613(stack, slot);
	}

	// Told the quiver changed outside these slots: the slots take its new contents.
	@Override
	public void method_7609(class_1263 inventory) {
		super.method_7609(inventory);
		this.loadFromQuiver();
	}

	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// Final write-back; syncToQuiver does nothing if the quiver can no longer be found.
		this.syncToQuiver();
	}

	private class_1263 createQuiverInventory() {
		return new class_1277(QUIVER_SLOT_COUNT) {
			@Override
			public void method_5431() {
				super.method_5431();
				// Skipped during loadFromQuiver, whose writes would otherwise be copied straight
				// back onto the quiver mid-load.
				if (!QuiverScreenHandler.this.loadingFromQuiver) {
					QuiverScreenHandler.this.syncToQuiver();
				}
			}
		};
	}

	private void addQuiverSlots() {
		for (int slot = 0; slot < QUIVER_SLOT_COUNT; slot++) {
			int x = 53 + slot * 18;
			int y = 20;
			this.method_7621(new class_1735(this.quiverInventory, slot, x, y) {
				@Override
				public boolean method_7680(class_1799 stack) {
					return QuiverItem.isSupportedArrow(stack);
				}

				@Override
				public int method_7676(class_1799 stack) {
					return 64;
				}
			});
		}
	}

	private void addPlayerSlots(class_1661 inventory, int left, int top) {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				// Main rows use inventory indices 9-35; row 2, column 8 gives 8 + 18 + 9 = 35 at y
				// = 51 + 36 = 87.
				int inventorySlot = column + row * 9 + 9;
				int x = left + column * 18;
				int y = top + row * 18;
				this.method_7621(this.createPlayerSlot(inventory, inventorySlot, x, y));
			}
		}

		for (int column = 0; column < 9; column++) {
			int inventorySlot = column;
			int x = left + column * 18;
			int y = top + 58;
			this.method_7621(this.createPlayerSlot(inventory, inventorySlot, x, y));
		}
	}

	private class_1735 createPlayerSlot(class_1661 inventory, int inventorySlot, int x, int y) {
		return new class_1735(inventory, inventorySlot, x, y);
	}

	private void loadFromQuiver() {
		class_1799 quiverStack = this.getQuiverStack();
		this.loadingFromQuiver = true;

		if (quiverStack.method_7960()) {
			for (int slot = 0; slot < QUIVER_SLOT_COUNT; slot++) {
				this.quiverInventory.method_5447(slot, class_1799.field_8037);
			}
			// The flag is cleared on this path too; left set, the callback would skip every later
			// write-back.
			this.loadingFromQuiver = false;
			return;
		}

		// Expects at least four entries, since get is called for indices 0-3.
		class_2371<class_1799> arrows = QuiverItem.getStoredArrows(quiverStack);
		for (int slot = 0; slot < QUIVER_SLOT_COUNT; slot++) {
			this.quiverInventory.method_5447(slot, arrows.get(slot));
		}
		this.loadingFromQuiver = false;
	}

	private void syncToQuiver() {
		class_1799 quiverStack = this.getQuiverStack();
		if (quiverStack.method_7960()) return;

		// A fresh four-entry list; empty slots become the shared empty constant and the rest pass
		// through method_7972.
		class_2371<class_1799> arrows = class_2371.method_10213(QUIVER_SLOT_COUNT, class_1799.field_8037);
		for (int slot = 0; slot < QUIVER_SLOT_COUNT; slot++) {
			class_1799 stack = this.quiverInventory.method_5438(slot);
			arrows.set(slot, stack.method_7960() ? class_1799.field_8037 : stack.method_7972());
		}

		QuiverItem.setStoredArrows(quiverStack, arrows);
	}

	private class_1799 getQuiverStack() {
		int slot = this.findTrackedQuiverSlot();
		if (slot < 0) return class_1799.field_8037;
		return this.playerInventory.method_5438(slot);
	}

	private int findTrackedQuiverSlot() {
		// A found id wins; otherwise the recorded index is used only if it is within
		// method_67533().size() and still holds a quiver, else -1, which getQuiverStack turns into
		// the empty stack.
		if (!this.quiverId.isEmpty()) {
			int byId = QuiverItem.findQuiverMainSlotById(this.playerInventory, this.quiverId);
			if (byId >= 0) return byId;
		}

		if (this.quiverSlot >= 0 && this.quiverSlot < this.playerInventory.method_67533().size()) {
			class_1799 stack = this.playerInventory.method_5438(this.quiverSlot);
			if (QuiverItem.isQuiver(stack)) return this.quiverSlot;
		}

		return -1;
	}
}
