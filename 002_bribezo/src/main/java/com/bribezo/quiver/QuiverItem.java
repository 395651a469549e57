/*
 * Keeps up to four arrow stacks inside a quiver's custom data, along with a selected-slot index
 * and a random id. It also offers static helpers that other code uses to find a quiver in an
 * inventory, pick a compatible arrow, consume it, and tag single-arrow "virtual" projectile copies
 * with where they came from. Reads go through getStoredArrows, which sanitizes each slot. Mutators
 * edit that list and end with setStoredArrows, which trims counts to the caps and writes the data
 * back. The click overrides move arrows between the quiver and an inventory slot or the cursor,
 * then resync the player's screen.
 */
package com.bribezo.quiver;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class QuiverItem extends class_1792 {
	/**
	 * The caps line up: four slots of at most 64 is exactly 256. As long as these values stand,
	 * the total cap never trims anything the per-slot cap already allowed.
	 */
	public static final int SLOT_COUNT = 4;
	public static final int MAX_ARROWS = 256;
	public static final int MAX_ARROWS_PER_SLOT = 64;

	/**
	 * These are custom-data keys. Slot keys are this prefix plus an index 0–3, and the virtual
	 * keys are written onto projectile copies, not onto the quiver. Renaming any key leaves data
	 * already saved under the old name unread.
	 */
	private static final String TAG_SLOT_PREFIX = "BribeZoQuiverSlot";
	private static final String TAG_ID = "BribeZoQuiverId";
	private static final String TAG_SELECTED_SLOT = "BribeZoQuiverSelectedSlot";
	private static final String TAG_VIRTUAL = "BribeZoQuiverVirtualProjectile";
	private static final String TAG_VIRTUAL_INV_SLOT = "BribeZoQuiverVirtualInventorySlot";
	private static final String TAG_VIRTUAL_ARROW_SLOT = "BribeZoQuiverVirtualArrowSlot";
	private static final String TAG_VIRTUAL_QUIVER_ID = "BribeZoQuiverVirtualId";
	/**
	 * isQuiver matches the item by this registry id rather than by class, so the item must be
	 * registered under exactly this namespace and path.
	 */
	private static final class_2960 QUIVER_ITEM_ID = class_2960.method_60655("bribezo", "quiver");

	public QuiverItem(class_1792.class_1793 settings) {
		// The settings value is forced to 1 before construction, so each quiver stack carries its
		// own arrows and id.
		super(settings.method_7889(1));
	}

	/**
	 * Main hand only. Sneaking opens a screen on the server; otherwise the server cycles the
	 * selected arrow slot and reports it. Client and server return the same result.
	 */
	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (hand != class_1268.field_5808) {
			return class_1269.field_5811;
		}

		class_1799 held = user.method_5998(hand);
		if (!isQuiver(held)) {
			return class_1269.field_5811;
		}

		if (user.method_5715()) {
			if (!world.method_8608()) {
				// The held quiver's inventory index and its id are handed to the screen handler;
				// findQuiverMainSlotById can match the same id.
				int quiverSlot = user.method_31548().method_67532();
				// On the first sneak-use this writes a new random id into the held stack, so
				// opening the screen changes the stack's data.
				String quiverId = getOrCreateQuiverId(held);
				class_3908 factory = new class_747(
						(syncId, inventory, openingPlayer) -> new QuiverScreenHandler(syncId, inventory, quiverSlot, quiverId),
						class_2561.method_43471("container.bribezo.quiver")
				);
				user.method_17355(factory);
			}
			return class_1269.field_5812;
		}

		if (!world.method_8608()) {
			// The message shows the one-based slot number only when the chosen slot is empty.
			// Cycling lands on an empty slot only if the whole quiver is empty, e.g. selected 3
			// with no arrows moves to 0 and reports slot 1.
			int selectedArrowSlot = cycleSelectedArrowSlot(held);
			class_1799 selectedArrow = getArrowInSlot(held, selectedArrowSlot);
			if (selectedArrow.method_7960()) {
				user.method_7353(class_2561.method_43469("message.bribezo.quiver.selected.empty", selectedArrowSlot + 1), true);
			} else {
				user.method_7353(class_2561.method_43469("message.bribezo.quiver.selected", selectedArrow.method_7964()), true);
			}
		}

		return class_1269.field_5812;
	}

	/**
	 * Click on the quiver's slot with a cursor stack. An empty cursor with a right click takes out
	 * the whole selected stack. A supported arrow on the cursor with a left click is inserted.
	 * Returning false leaves the click unhandled.
	 */
	@Override
	public boolean method_31566(
			class_1799 stack,
			class_1799 otherStack,
			class_1735 slot,
			class_5536 clickType,
			class_1657 player,
			class_5630 cursorStackReference
	) {
		// The click is refused when this player may not use the slot or the slot's stack is not a
		// quiver.
		if (!slot.method_32754(player) || !isQuiver(stack)) {
			return false;
		}

		if (otherStack.method_7960()) {
			if (clickType != class_5536.field_27014) {
				return false;
			}
			// If the quiver holds nothing, the Optional is empty and the cursor is left alone. The
			// click still returns true, so it is consumed either way.
			removeSelectedArrowStack(stack).ifPresent(cursorStackReference::method_32332);
			syncScreenAfterInventoryInteraction(player);
			return true;
		}

		// A right click with arrows on the cursor is not handled here and falls through to the
		// default behaviour.
		if (clickType != class_5536.field_27013) {
			return false;
		}

		if (!isSupportedArrow(otherStack) || !otherStack.method_7946()) {
			return false;
		}

		// insertArrows shrinks otherStack in place by the count moved, so the cursor reference
		// needs no new stack. A full quiver or a type that fits nowhere gives 0, and the click
		// stays unhandled.
		int moved = insertArrows(stack, otherStack);
		if (moved <= 0) {
			return false;
		}

		syncScreenAfterInventoryInteraction(player);
		return true;
	}

	/**
	 * Counterpart in which the quiver is the stack being clicked with and the target slot holds
	 * the other stack. A right click on an empty slot drops the selected arrows into it; a left
	 * click on a supported arrow stack pulls in as many as fit.
	 */
	@Override
	public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
		if (!slot.method_32754(player) || !isQuiver(stack)) {
			return false;
		}

		class_1799 slotStack = slot.method_7677();
		if (slotStack.method_7960()) {
			if (clickType != class_5536.field_27014) {
				return false;
			}

			removeSelectedArrowStack(stack).ifPresent(removed -> {
				// Whatever the slot does not accept goes back into the quiver. Because the
				// selection was already reset, the remainder can merge into a matching slot or the
				// first empty one rather than its old slot. Example: the slot takes 16 of 40, so
				// 24 are reinserted.
				class_1799 remainder = slot.method_32756(removed);
				if (!remainder.method_7960()) {
					insertArrows(stack, remainder);
				}
			});
			syncScreenAfterInventoryInteraction(player);
			return true;
		}

		if (clickType != class_5536.field_27013) {
			return false;
		}

		if (!isSupportedArrow(slotStack) || !slotStack.method_7946()) {
			return false;
		}

		// Example: 250 arrows stored leaves 6. A full quiver returns true so the click is
		// swallowed without taking anything.
		int remainingCapacity = MAX_ARROWS - countTotalArrows(getStoredArrows(stack));
		if (remainingCapacity <= 0) {
			return true;
		}

		// At most the remaining capacity is taken from the slot. Any part insertArrows cannot
		// place, such as when the only non-full slot holds a different arrow type, is put back
		// into the slot.
		class_1799 extracted = slot.method_32753(slotStack.method_7947(), remainingCapacity, player);
		int moved = insertArrows(stack, extracted);
		if (!extracted.method_7960()) {
			slot.method_32756(extracted);
		}

		if (moved <= 0) {
			return false;
		}

		syncScreenAfterInventoryInteraction(player);
		return true;
	}

	public static boolean isQuiver(class_1799 stack) {
		return !stack.method_7960() && QUIVER_ITEM_ID.equals(class_7923.field_41178.method_10221(stack.method_7909()));
	}

	public static boolean isSupportedArrow(class_1799 stack) {
		// Exactly these three item types can be stored; everything else is rejected by
		// sanitizeStoredArrow and insertArrows.
		return stack.method_31574(class_1802.field_8107)
				|| stack.method_31574(class_1802.field_8087)
				|| stack.method_31574(class_1802.field_8236);
	}

	public static class_1799 getSelectedQuiver(class_1661 inventory) {
		int selected = inventory.method_67532();
		// An index outside the main inventory list gives the empty stack rather than throwing.
		if (selected < 0 || selected >= inventory.method_67533().size()) {
			return class_1799.field_8037;
		}

		class_1799 selectedStack = inventory.method_5438(selected);
		return isQuiver(selectedStack) ? selectedStack : class_1799.field_8037;
	}

	public static class_1799 getQuiverAtMainSlot(class_1661 inventory, int mainSlot) {
		if (mainSlot < 0 || mainSlot >= inventory.method_67533().size()) {
			return class_1799.field_8037;
		}

		class_1799 stack = inventory.method_5438(mainSlot);
		return isQuiver(stack) ? stack : class_1799.field_8037;
	}

	/**
	 * Returns an inventory index or -1. The selected slot is tried first, then all other slots in
	 * index order. A quiver counts only if one of its arrows passes both isSupportedArrow and the
	 * caller's predicate.
	 */
	public static int findFirstQuiverWithCompatibleArrow(
			class_1661 inventory,
			Predicate<class_1799> projectilePredicate
	) {
		int selectedSlot = inventory.method_67532();
		if (selectedSlot >= 0 && selectedSlot < inventory.method_67533().size()) {
			class_1799 selectedStack = inventory.method_5438(selectedSlot);
			if (isQuiver(selectedStack) && findPreferredCompatibleArrowSlot(selectedStack, projectilePredicate) >= 0) {
				return selectedSlot;
			}
		}

		for (int slot = 0; slot < inventory.method_67533().size(); slot++) {
			if (slot == selectedSlot) {
				continue;
			}

			class_1799 stack = inventory.method_5438(slot);
			if (!isQuiver(stack)) {
				continue;
			}

			if (findPreferredCompatibleArrowSlot(stack, projectilePredicate) >= 0) {
				return slot;
			}
		}

		return -1;
	}

	public static int findQuiverMainSlotById(class_1661 inventory, String quiverId) {
		// A null or empty id never matches, so quivers that have never been given an id cannot be
		// found this way. If ids repeat, the lowest index wins.
		if (quiverId == null || quiverId.isEmpty()) {
			return -1;
		}

		for (int slot = 0; slot < inventory.method_67533().size(); slot++) {
			class_1799 stack = inventory.method_5438(slot);
			if (!isQuiver(stack)) {
				continue;
			}

			if (quiverId.equals(getQuiverId(stack))) {
				return slot;
			}
		}

		return -1;
	}

	public static class_2371<class_1799> getStoredArrows(class_1799 quiverStack) {
		// The result always has four entries; a non-quiver yields four empty stacks. Edits to the
		// returned stacks reach the quiver only through setStoredArrows.
		class_2371<class_1799> stacks = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		if (!isQuiver(quiverStack)) {
			return stacks;
		}

		class_2487 data = getCustomDataCopy(quiverStack);
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			// A missing or undecodable entry reads as empty. Sanitizing then drops unsupported
			// items and clamps counts into 1–64.
			class_1799 stack = data.method_67491(slotKey(slot), class_1799.field_24671).orElse(class_1799.field_8037);
			stacks.set(slot, sanitizeStoredArrow(stack));
		}

		return stacks;
	}

	public static void setStoredArrows(class_1799 quiverStack, class_2371<class_1799> arrows) {
		if (!isQuiver(quiverStack)) {
			return;
		}

		class_2371<class_1799> sanitized = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		// The total budget is spent in slot order, so any overflow past MAX_ARROWS is trimmed from
		// the later slots, and a slot reached with no budget left is cleared.
		int remaining = MAX_ARROWS;
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			class_1799 sanitizedStack = sanitizeStoredArrow(arrows.get(slot));
			if (sanitizedStack.method_7960()) {
				sanitized.set(slot, class_1799.field_8037);
				continue;
			}

			int allowed = Math.min(remaining, sanitizedStack.method_7947());
			if (allowed <= 0) {
				sanitized.set(slot, class_1799.field_8037);
			} else {
				sanitized.set(slot, sanitizedStack.method_46651(allowed));
				remaining -= allowed;
			}
		}

		class_2487 data = getCustomDataCopy(quiverStack);
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			class_1799 stack = sanitized.get(slot);
			if (stack.method_7960()) {
				// An empty slot has its key removed rather than stored as an empty entry.
				data.method_10551(slotKey(slot));
			} else {
				data.method_67494(slotKey(slot), class_1799.field_24671, stack);
			}
		}

		// The selection is re-validated and written on every save, so saved data always carries a
		// selection tag and setCustomData never sees empty data here.
		int selected = getSelectedArrowSlot(quiverStack);
		if (selected < 0 || selected >= SLOT_COUNT) {
			selected = 0;
		}
		data.method_10569(TAG_SELECTED_SLOT, selected);
		setCustomData(quiverStack, data);
	}

	public static int getSelectedArrowSlot(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return 0;
		}

		class_2487 data = getCustomDataCopy(quiverStack);
		// A missing tag reads as 0, and an out-of-range stored value also falls back to 0, so
		// callers can index the slot list directly.
		int selected = data.method_68083(TAG_SELECTED_SLOT, 0);
		if (selected < 0 || selected >= SLOT_COUNT) {
			return 0;
		}

		return selected;
	}

	public static void setSelectedArrowSlot(class_1799 quiverStack, int slot) {
		if (!isQuiver(quiverStack)) {
			return;
		}

		// Example: 7 becomes 3 and -2 becomes 0.
		int clamped = Math.max(0, Math.min(SLOT_COUNT - 1, slot));
		class_2487 data = getCustomDataCopy(quiverStack);
		data.method_10569(TAG_SELECTED_SLOT, clamped);
		setCustomData(quiverStack, data);
	}

	/**
	 * With no arrows at all, the selection simply steps by one, wrapping 3 to 0. Otherwise it
	 * jumps to the next non-empty slot after the current one, wrapping around. Example: with only
	 * slots 1 and 3 filled and current 1, the result is 3, then 1 on the next call. Because offset
	 * reaches SLOT_COUNT, a lone filled current slot selects itself.
	 */
	public static int cycleSelectedArrowSlot(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return 0;
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int current = getSelectedArrowSlot(quiverStack);
		boolean hasAnyArrow = false;
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (!arrows.get(slot).method_7960()) {
				hasAnyArrow = true;
				break;
			}
		}

		if (!hasAnyArrow) {
			int next = (current + 1) % SLOT_COUNT;
			setSelectedArrowSlot(quiverStack, next);
			return next;
		}

		for (int offset = 1; offset <= SLOT_COUNT; offset++) {
			int candidate = (current + offset) % SLOT_COUNT;
			if (!arrows.get(candidate).method_7960()) {
				setSelectedArrowSlot(quiverStack, candidate);
				return candidate;
			}
		}

		setSelectedArrowSlot(quiverStack, current);
		return current;
	}

	public static class_1799 getArrowInSlot(class_1799 quiverStack, int slot) {
		if (!isQuiver(quiverStack) || slot < 0 || slot >= SLOT_COUNT) {
			return class_1799.field_8037;
		}

		return getStoredArrows(quiverStack).get(slot);
	}

	/**
	 * Returns the selected stack, or the first non-empty one if the selected slot is empty,
	 * without writing anything back to the quiver.
	 */
	public static class_1799 getPreferredArrowForExtraction(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return class_1799.field_8037;
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int slot = getSelectedArrowSlot(quiverStack);
		if (slot < 0 || slot >= SLOT_COUNT || arrows.get(slot).method_7960()) {
			slot = findFirstNonEmptySlot(arrows);
		}

		if (slot < 0) {
			return class_1799.field_8037;
		}

		return arrows.get(slot).method_7972();
	}

	public static class_1799 removePreferredArrowStack(class_1799 quiverStack) {
		return removeSelectedArrowStack(quiverStack).orElse(class_1799.field_8037);
	}

	public static int findPreferredCompatibleArrowSlot(class_1799 quiverStack, Predicate<class_1799> projectilePredicate) {
		if (!isQuiver(quiverStack)) {
			return -1;
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int selected = getSelectedArrowSlot(quiverStack);
		// The selected slot wins whenever it is compatible; only then are the other slots checked
		// in index order.
		if (isCompatibleArrow(arrows.get(selected), projectilePredicate)) {
			return selected;
		}

		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (slot == selected) {
				continue;
			}

			if (isCompatibleArrow(arrows.get(slot), projectilePredicate)) {
				return slot;
			}
		}

		return -1;
	}

	/**
	 * Works in two passes, each capped by the room left under MAX_ARROWS. First it tops up slots
	 * whose stack matches the source under method_31577, up to 64 each. Then it fills empty slots
	 * with up to 64 each. Example: slots [60 same, empty, 10 other, empty] and a source of 70 give
	 * remaining min(70, 186) = 70. Slot 0 takes 4, slot 1 takes 64 and slot 3 takes 2, for 70
	 * moved.
	 */
	public static int insertArrows(class_1799 quiverStack, class_1799 sourceStack) {
		if (!isQuiver(quiverStack) || !isSupportedArrow(sourceStack) || sourceStack.method_7960()) {
			return 0;
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int moved = 0;
		int remaining = Math.min(sourceStack.method_7947(), MAX_ARROWS - countTotalArrows(arrows));
		if (remaining <= 0) {
			return 0;
		}

		for (int slot = 0; slot < SLOT_COUNT && remaining > 0; slot++) {
			class_1799 existing = arrows.get(slot);
			if (existing.method_7960() || !class_1799.method_31577(existing, sourceStack)) {
				continue;
			}

			int maxAdditional = MAX_ARROWS_PER_SLOT - existing.method_7947();
			if (maxAdditional <= 0) {
				continue;
			}

			int toMove = Math.min(remaining, maxAdditional);
			existing.method_7933(toMove);
			remaining -= toMove;
			moved += toMove;
		}

		for (int slot = 0; slot < SLOT_COUNT && remaining > 0; slot++) {
			class_1799 existing = arrows.get(slot);
			if (!existing.method_7960()) {
				continue;
			}

			int toMove = Math.min(remaining, MAX_ARROWS_PER_SLOT);
			arrows.set(slot, sourceStack.method_46651(toMove));
			remaining -= toMove;
			moved += toMove;
		}

		if (moved <= 0) {
			return 0;
		}

		// The source is shrunk once, after both passes, by the total moved, and only when
		// something was moved.
		sourceStack.method_7934(moved);
		setStoredArrows(quiverStack, arrows);
		return moved;
	}

	/**
	 * The slot is chosen in order: the preferred slot, then the selected slot, then the first
	 * non-empty one. Only that one slot is drawn from, so the result can be less than amount.
	 * Example: amount 3 with 2 left gives 2, empties the slot and moves the selection to the first
	 * remaining filled slot, or 0.
	 */
	public static int consumeFromQuiver(class_1799 quiverStack, int preferredSlot, int amount) {
		if (!isQuiver(quiverStack) || amount <= 0) {
			return 0;
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int slot = preferredSlot;
		if (slot < 0 || slot >= SLOT_COUNT || arrows.get(slot).method_7960()) {
			int selected = getSelectedArrowSlot(quiverStack);
			if (selected >= 0 && selected < SLOT_COUNT && !arrows.get(selected).method_7960()) {
				slot = selected;
			} else {
				slot = findFirstNonEmptySlot(arrows);
			}
		}

		if (slot < 0 || slot >= SLOT_COUNT) {
			return 0;
		}

		class_1799 stack = arrows.get(slot);
		if (stack.method_7960()) {
			return 0;
		}

		int consumed = Math.min(amount, stack.method_7947());
		stack.method_7934(consumed);
		arrows.set(slot, stack.method_7960() ? class_1799.field_8037 : stack);

		if (arrows.get(slot).method_7960()) {
			int fallback = findFirstNonEmptySlot(arrows);
			setSelectedArrowSlot(quiverStack, fallback >= 0 ? fallback : 0);
		}

		setStoredArrows(quiverStack, arrows);
		return consumed;
	}

	// Single-arrow copy tagged with the quiver and slot it was drawn from.
	public static class_1799 createVirtualProjectile(class_1799 arrowStack, int inventorySlot, int quiverArrowSlot, String quiverId) {
		class_1799 virtual = arrowStack.method_46651(1);
		// Old markers are cleared first so a stack that already carried virtual tags gets fresh
		// values. This also ensures no stale quiver id survives when quiverId is null or empty.
		virtual = clearVirtualProjectileMarker(virtual);

		class_2487 data = getCustomDataCopy(virtual);
		data.method_10569(TAG_VIRTUAL, 1);
		data.method_10569(TAG_VIRTUAL_INV_SLOT, inventorySlot);
		data.method_10569(TAG_VIRTUAL_ARROW_SLOT, quiverArrowSlot);
		if (quiverId != null && !quiverId.isEmpty()) {
			data.method_10582(TAG_VIRTUAL_QUIVER_ID, quiverId);
		}
		setCustomData(virtual, data);
		return virtual;
	}

	public static boolean isVirtualProjectile(class_1799 projectileStack) {
		if (projectileStack.method_7960()) {
			return false;
		}

		class_2487 data = getCustomDataCopy(projectileStack);
		// Only the value 1 marks a virtual copy; a missing tag reads as 0.
		return data.method_68083(TAG_VIRTUAL, 0) == 1;
	}

	public static int getVirtualInventorySlot(class_1799 projectileStack) {
		class_2487 data = getCustomDataCopy(projectileStack);
		// These getters return -1 or an empty string when the tag is missing; they do not check
		// the marker themselves.
		return data.method_68083(TAG_VIRTUAL_INV_SLOT, -1);
	}

	public static int getVirtualArrowSlot(class_1799 projectileStack) {
		class_2487 data = getCustomDataCopy(projectileStack);
		return data.method_68083(TAG_VIRTUAL_ARROW_SLOT, -1);
	}

	public static String getVirtualQuiverId(class_1799 projectileStack) {
		class_2487 data = getCustomDataCopy(projectileStack);
		return data.method_68564(TAG_VIRTUAL_QUIVER_ID, "");
	}

	public static class_1799 clearVirtualProjectileMarker(class_1799 projectileStack) {
		if (projectileStack.method_7960()) {
			return projectileStack;
		}

		// Only the four virtual tags are removed; other custom data stays. If nothing is left, the
		// component is dropped. The same stack is changed and returned.
		class_2487 data = getCustomDataCopy(projectileStack);
		data.method_10551(TAG_VIRTUAL);
		data.method_10551(TAG_VIRTUAL_INV_SLOT);
		data.method_10551(TAG_VIRTUAL_ARROW_SLOT);
		data.method_10551(TAG_VIRTUAL_QUIVER_ID);
		setCustomData(projectileStack, data);
		return projectileStack;
	}

	public static String getQuiverId(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return "";
		}

		class_2487 data = getCustomDataCopy(quiverStack);
		return data.method_68564(TAG_ID, "");
	}

	public static String getOrCreateQuiverId(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return "";
		}

		class_2487 data = getCustomDataCopy(quiverStack);
		// The id is created lazily and persisted at once, so later calls on the same stack return
		// the same value.
		String id = data.method_68564(TAG_ID, "");
		if (id == null || id.isEmpty()) {
			id = UUID.randomUUID().toString();
			data.method_10582(TAG_ID, id);
			setCustomData(quiverStack, data);
		}

		return id;
	}

	private static boolean isCompatibleArrow(class_1799 stack, Predicate<class_1799> projectilePredicate) {
		return !stack.method_7960() && isSupportedArrow(stack) && projectilePredicate.test(stack);
	}

	private static int countTotalArrows(class_2371<class_1799> arrows) {
		int count = 0;
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			count += arrows.get(slot).method_7947();
		}
		return count;
	}

	private static int findFirstNonEmptySlot(class_2371<class_1799> arrows) {
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (!arrows.get(slot).method_7960()) {
				return slot;
			}
		}
		return -1;
	}

	/**
	 * Takes out the whole stack from the selected slot, or from the first non-empty slot when that
	 * one is empty. The selection then moves to the first remaining filled slot, or 0, before the
	 * list is saved.
	 */
	private static Optional<class_1799> removeSelectedArrowStack(class_1799 quiverStack) {
		if (!isQuiver(quiverStack)) {
			return Optional.empty();
		}

		class_2371<class_1799> arrows = getStoredArrows(quiverStack);
		int slot = getSelectedArrowSlot(quiverStack);
		if (slot < 0 || slot >= SLOT_COUNT || arrows.get(slot).method_7960()) {
			slot = findFirstNonEmptySlot(arrows);
		}

		if (slot < 0) {
			return Optional.empty();
		}

		class_1799 removed = arrows.get(slot).method_7972();
		arrows.set(slot, class_1799.field_8037);
		int fallback = findFirstNonEmptySlot(arrows);
		setSelectedArrowSlot(quiverStack, fallback >= 0 ? fallback : 0);
		setStoredArrows(quiverStack, arrows);
		return Optional.of(removed);
	}

	private static class_1799 sanitizeStoredArrow(class_1799 stack) {
		if (!isSupportedArrow(stack) || stack.method_7960()) {
			return class_1799.field_8037;
		}

		// Counts are clamped into 1–64, e.g. 100 becomes 64, so a surviving entry is never empty.
		int clampedCount = Math.max(1, Math.min(MAX_ARROWS_PER_SLOT, stack.method_7947()));
		return stack.method_46651(clampedCount);
	}

	private static String slotKey(int slot) {
		return TAG_SLOT_PREFIX + slot;
	}

	private static class_2487 getCustomDataCopy(class_1799 stack) {
		// A stack without the component reads through the empty default, giving an empty compound
		// rather than null.
		class_9279 data = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		return data.method_57461();
	}

	private static void setCustomData(class_1799 stack, class_2487 data) {
		// Empty data removes the component instead of storing an empty one.
		if (data.method_33133()) {
			stack.method_57381(class_9334.field_49628);
			return;
		}

		stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
	}

	/**
	 * Called after each handled click that changed a quiver. The null check skips the handler step
	 * when field_7512 is not set.
	 */
	public static void syncScreenAfterInventoryInteraction(class_1657 player) {
		player.method_31548().method_5431();
		if (player.field_7512 != null) {
			player.field_7512.method_7609(player.method_31548());
		}
	}
}
