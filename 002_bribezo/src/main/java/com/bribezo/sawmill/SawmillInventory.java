/*
 * Two-slot container, input in slot 0 and output in slot 1, that calls handler.onInputChanged
 * after removals from, writes to and decrements of slot 0, unless suppressCallbacks is set;
 * method_5448 clears both slots with no call.
 */
package com.bribezo.sawmill;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class SawmillInventory implements class_1263 {
	private final class_1799[] stacks = { class_1799.field_8037, class_1799.field_8037 };
	private final SawmillScreenHandler handler;
	private boolean suppressCallbacks = false;

	public SawmillInventory(SawmillScreenHandler handler) {
		this.handler = handler;
	}

	@Override
	public int method_5439() { return 2; }

	@Override
	public boolean method_5442() {
		for (class_1799 s : stacks) { if (!s.method_7960()) { return false; } }
		return true;
	}

	@Override
	public class_1799 method_5438(int slot) { return stacks[slot]; }

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// A take from the output takes the whole result, as the game's result slots do.
		if (slot == 1) { return method_5441(slot); }
		// method_7971 takes up to amount from slot 0; an emptied stack is replaced by the shared
		// empty constant.
		class_1799 result = stacks[slot].method_7971(amount);
		if (stacks[slot].method_7960()) { stacks[slot] = class_1799.field_8037; }
		if (slot == 0) { notifyInputChanged(); }
		return result;
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 stack = stacks[slot];
		stacks[slot] = class_1799.field_8037;
		if (slot == 0) { notifyInputChanged(); }
		return stack;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
		// Writes to slot 1 never notify, with or without suppressCallbacks.
		if (slot == 0 && !suppressCallbacks) { notifyInputChanged(); }
	}

	// Replaces the output stack without notifying the handler.
	public void setOutputSilent(class_1799 stack) {
		suppressCallbacks = true;
		stacks[1] = stack;
		suppressCallbacks = false;
	}

	public void decrementInput() {
		class_1799 input = stacks[0];
		if (!input.method_7960()) {
			input.method_7934(1);
			if (input.method_7960()) { stacks[0] = class_1799.field_8037; }
		}
		// Notifies even when slot 0 was already empty and nothing was consumed.
		notifyInputChanged();
	}

	@Override
	public void method_5431() {}

	@Override
	public boolean method_5443(class_1657 player) { return true; }

	public void method_5448() {
		stacks[0] = class_1799.field_8037;
		stacks[1] = class_1799.field_8037;
	}

	void notifyInputChanged() {
		if (!this.suppressCallbacks) { this.handler.onInputChanged(); }
	}
}
