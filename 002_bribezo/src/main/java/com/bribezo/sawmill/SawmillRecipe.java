/*
 * One input item mapped to one output item and count, tagged with a group string; matches compares
 * a stack's item to the input through method_31574, and getOutput builds a new stack on every
 * call.
 */
package com.bribezo.sawmill;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class SawmillRecipe {
	private final class_1792 input;
	private final class_1792 output;
	private final int outputCount;
	private final String group;

	public SawmillRecipe(class_1792 input, class_1792 output, int outputCount, String group) {
		this.input = input;
		this.output = output;
		this.outputCount = outputCount;
		this.group = group;
	}

	public class_1792 getInput() { return this.input; }
	public class_1799 getOutput() { return new class_1799(this.output, this.outputCount); }
	public String getGroup() { return this.group; }

	public boolean matches(class_1799 stack) {
		return stack.method_31574(this.input);
	}
}
