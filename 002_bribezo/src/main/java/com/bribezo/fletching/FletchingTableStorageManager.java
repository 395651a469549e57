/*
 * Keeps each fletching table's three stored inputs in memory, keyed by world and position, and
 * setStoredStacks mirrors every write to the table's PersistentFletchingTableBlockEntity. A second
 * map records which open screen holds each table's inputs: hold grants it to the first caller, and
 * release gives it up only for that same caller. Screens read and write the stacks through
 * getStoredStacks and setStoredStacks, and breaking the table calls clearAndDrop.
 */
package com.bribezo.fletching;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_5321;

public final class FletchingTableStorageManager {
	private static final int SLOT_COUNT = 3;
	/**
	 * Stores copies, so later edits to a caller's stacks do not change what is stored.
	 */
	private static final Map<StorageKey, class_2371<class_1799>> STORED_INPUTS = new HashMap<>();
	/** The open screen at each table that holds its stored inputs. */
	private static final Map<StorageKey, Object> HOLDERS = new HashMap<>();

	private FletchingTableStorageManager() {
	}

	public static class_2371<class_1799> getStoredStacks(class_1937 world, class_2338 pos) {
		// Returns fresh copies; with no entry it returns three empty stacks, so callers can read
		// indices 0 to 2 without a null check.
		class_2371<class_1799> stored = STORED_INPUTS.get(new StorageKey(world, pos));
		if (stored == null) {
			return class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		}

		class_2371<class_1799> copy = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		for (int i = 0; i < SLOT_COUNT; i++) {
			copy.set(i, stored.get(i).method_7972());
		}

		return copy;
	}

	public static void setStoredStacks(class_1937 world, class_2338 pos, class_1799 left, class_1799 middle, class_1799 right) {
		// All three empty means there is nothing to keep: the entry is dropped and an existing
		// block entity is cleared, but none is created.
		if (left.method_7960() && middle.method_7960() && right.method_7960()) {
			STORED_INPUTS.remove(new StorageKey(world, pos));
			PersistentFletchingTableBlockEntity blockEntity = PersistentFletchingTableBlockEntity.get(world, pos);
			if (blockEntity != null) {
				blockEntity.setStoredStacks(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037);
			}
			return;
		}

		class_2371<class_1799> stacks = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);
		stacks.set(0, left.method_7972());
		stacks.set(1, middle.method_7972());
		stacks.set(2, right.method_7972());
		STORED_INPUTS.put(new StorageKey(world, pos), stacks);

		// Unlike the empty branch, this uses getOrCreate, so a block entity exists to hold
		// non-empty inputs.
		PersistentFletchingTableBlockEntity blockEntity = PersistentFletchingTableBlockEntity.getOrCreate(world, pos);
		if (blockEntity != null) {
			blockEntity.setStoredStacks(left, middle, right);
		}
	}

	/**
	 * True when the handler holds the table's stored inputs: the first screen open at a table holds
	 * them until it closes, so a second screen there gets none of them.
	 */
	public static boolean hold(class_1937 world, class_2338 pos, Object handler) {
		// Compares by identity: computeIfAbsent returns the existing holder or stores this
		// handler, and only the same object compares equal.
		return HOLDERS.computeIfAbsent(new StorageKey(world, pos), key -> handler) == handler;
	}

	public static void release(class_1937 world, class_2338 pos, Object handler) {
		// The two-argument remove deletes the entry only while it is mapped to this handler.
		HOLDERS.remove(new StorageKey(world, pos), handler);
	}

	public static void clearAndDrop(class_1937 world, class_2338 pos) {
		class_2371<class_1799> stored = STORED_INPUTS.remove(new StorageKey(world, pos));
		// With no entry in memory, nothing drops here; the block entity is only emptied.
		if (stored == null) {
			PersistentFletchingTableBlockEntity blockEntity = PersistentFletchingTableBlockEntity.get(world, pos);
			if (blockEntity != null) {
				blockEntity.setStoredStacks(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037);
			}
			return;
		}

		for (int i = 0; i < stored.size(); i++) {
			class_1799 stack = stored.get(i);
			if (!stack.method_7960()) {
				// Drops a copy of each non-empty stack at the table's block coordinates.
				class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack.method_7972());
			}
		}

		PersistentFletchingTableBlockEntity blockEntity = PersistentFletchingTableBlockEntity.get(world, pos);
		if (blockEntity != null) {
			blockEntity.setStoredStacks(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037);
		}
	}

	private record StorageKey(class_5321<class_1937> dimension, class_2338 pos) {
		private StorageKey(class_1937 world, class_2338 pos) {
			// Record equality over these two values lets each lookup build a new key that matches
			// the stored one, and keeps equal positions in different worlds apart.
			this(world.method_27983(), pos.method_10062());
		}
	}
}
