/*
 * Keeps enchanting-table stacks in static maps keyed by dimension and block position, apart from
 * any block entity. Callers write a slot pair with setStoredStacks, read copies with
 * getStoredStacks and empty an entry with clearAndDrop. A separate holder map, managed through
 * hold and release, lets only the first claimant at a table own its stacks until it releases them.
 */
package com.bribezo.enchanting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_5321;

public final class EnchantingTableStorageManager {
	private static final int SLOT_COUNT = 2;
	/**
	 * Each value has two slots: index 0 holds the input stack and index 1 the lapis.
	 */
	private static final Map<StorageKey, class_2371<class_1799>> STORED_INPUTS = new HashMap<>();
	/** The open screen at each table that holds its stored stacks. */
	private static final Map<StorageKey, Object> HOLDERS = new HashMap<>();

	private EnchantingTableStorageManager() {
	}

	public static class_2371<class_1799> getStoredStacks(class_1937 world, class_2338 pos) {
		class_2371<class_1799> stored = STORED_INPUTS.get(new StorageKey(world, pos));
		// A missing entry reads as two empty stacks, never as null.
		if (stored == null) {
			return class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		}

		// Each stack is copied so callers can't change the stored ones through the returned list.
		class_2371<class_1799> copy = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		for (int i = 0; i < SLOT_COUNT; i++) {
			copy.set(i, stored.get(i).method_7972());
		}
		return copy;
	}

	public static void setStoredStacks(class_1937 world, class_2338 pos, class_1799 input, class_1799 lapis) {
		// Two empty stacks delete the entry instead of storing it, so the map keeps only tables
		// that hold something.
		if (input.method_7960() && lapis.method_7960()) {
			STORED_INPUTS.remove(new StorageKey(world, pos));
			return;
		}

		class_2371<class_1799> stacks = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		stacks.set(0, input.method_7972());
		stacks.set(1, lapis.method_7972());
		STORED_INPUTS.put(new StorageKey(world, pos), stacks);
	}

	/**
	 * True when the handler holds the table's stored stacks: the first screen open at a table holds
	 * them until it closes, so a second screen there gets none of them.
	 */
	public static boolean hold(class_1937 world, class_2338 pos, Object handler) {
		// Calling again with the handler that already holds the table still returns true.
		return HOLDERS.computeIfAbsent(new StorageKey(world, pos), key -> handler) == handler;
	}

	public static void release(class_1937 world, class_2338 pos, Object handler) {
		// The two-argument remove clears the entry only when this handler is the holder, so a
		// second screen closing can't release the first one's claim.
		HOLDERS.remove(new StorageKey(world, pos), handler);
	}

	public static boolean clearAndDrop(class_1937 world, class_2338 pos) {
		// Removing before dropping means a repeated call finds nothing and returns false, so the
		// stacks can't be dropped twice.
		class_2371<class_1799> stored = STORED_INPUTS.remove(new StorageKey(world, pos));
		if (stored == null) {
			return false;
		}

		boolean droppedAny = false;
		for (int i = 0; i < stored.size(); i++) {
			class_1799 stack = stored.get(i);
			if (!stack.method_7960()) {
				droppedAny = true;
				// Drops a copy of each non-empty stack at the block's integer corner coordinates;
				// the result is false if every stored stack was empty.
				class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack.method_7972());
			}
		}

		return droppedAny;
	}

	private record StorageKey(class_5321<class_1937> dimension, class_2338 pos) {
		private StorageKey(class_1937 world, class_2338 pos) {
			// Keyed on the world's dimension key, so tables at the same coordinates in different
			// dimensions stay separate.
			this(world.method_27983(), pos.method_10062());
		}
	}
}
