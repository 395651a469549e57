/*
 * Builds a recipe list once, in the static initializer, and filters it by input stack on request.
 * For each of the eleven wood groups, addLog registers ten recipes whose input is the log item,
 * and addPlanks four whose input is the first of those outputs, 154 recipes in all. getRecipesFor
 * scans the list in registration order and returns a new list of matches, while getAll returns the
 * list itself.
 */
package com.bribezo.sawmill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class SawmillRecipes {
	/**
	 * Filled only by the static block; registration order is the order getRecipesFor returns.
	 */
	private static final List<SawmillRecipe> RECIPES = new ArrayList<>();

	static {
		// Twenty arguments give ten pairs; the first output, field_8118 with count 4, is also the
		// input of the addPlanks call below.
		addLog("oak", class_1802.field_8583,
			class_1802.field_8118, 4,
			class_1802.field_8320, 8,
			class_1802.field_8212, 4,
			class_1802.field_8792, 3,
			class_1802.field_8874, 1,
			class_1802.field_8691, 2,
			class_1802.field_8376, 2,
			class_1802.field_8780, 4,
			class_1802.field_8391, 2,
			class_1802.field_8788, 3
		);
		// Planks outputs repeat log outputs at lower counts: 4 of field_8118 times 2 gives 8
		// field_8320, matching the log's direct count of 8.
		addPlanks("oak", class_1802.field_8118,
			class_1802.field_8320, 2,
			class_1802.field_8212, 1,
			class_1802.field_8792, 1,
			class_1802.field_8780, 1
		);

		// Every later group repeats oak's layout: log counts 4, 8, 4, 3, 1, 2, 2, 4, 2, 3 in that
		// order, the first log output fed to addPlanks, and addPlanks outputs taken from the log's
		// second, third, fourth and eighth outputs at counts 2, 1, 1, 1.
		addLog("spruce", class_1802.field_8684,
			class_1802.field_8113, 4,
			class_1802.field_8189, 8,
			class_1802.field_8122, 4,
			class_1802.field_8701, 3,
			class_1802.field_8653, 1,
			class_1802.field_8165, 2,
			class_1802.field_8495, 2,
			class_1802.field_8048, 4,
			class_1802.field_8707, 2,
			class_1802.field_8111, 3
		);
		addPlanks("spruce", class_1802.field_8113,
			class_1802.field_8189, 2,
			class_1802.field_8122, 1,
			class_1802.field_8701, 1,
			class_1802.field_8048, 1
		);

		addLog("birch", class_1802.field_8170,
			class_1802.field_8191, 4,
			class_1802.field_8843, 8,
			class_1802.field_8130, 4,
			class_1802.field_8457, 3,
			class_1802.field_8289, 1,
			class_1802.field_8438, 2,
			class_1802.field_8774, 2,
			class_1802.field_8174, 4,
			class_1802.field_8779, 2,
			class_1802.field_8422, 3
		);
		addPlanks("birch", class_1802.field_8191,
			class_1802.field_8843, 2,
			class_1802.field_8130, 1,
			class_1802.field_8457, 1,
			class_1802.field_8174, 1
		);

		addLog("jungle", class_1802.field_8125,
			class_1802.field_8842, 4,
			class_1802.field_8224, 8,
			class_1802.field_8311, 4,
			class_1802.field_8823, 3,
			class_1802.field_8097, 1,
			class_1802.field_8199, 2,
			class_1802.field_8321, 2,
			class_1802.field_8887, 4,
			class_1802.field_8047, 2,
			class_1802.field_8867, 3
		);
		addPlanks("jungle", class_1802.field_8842,
			class_1802.field_8224, 2,
			class_1802.field_8311, 1,
			class_1802.field_8823, 1,
			class_1802.field_8887, 1
		);

		addLog("acacia", class_1802.field_8820,
			class_1802.field_8651, 4,
			class_1802.field_8400, 8,
			class_1802.field_8445, 4,
			class_1802.field_8646, 3,
			class_1802.field_8114, 1,
			class_1802.field_8758, 2,
			class_1802.field_8190, 2,
			class_1802.field_8605, 4,
			class_1802.field_8173, 2,
			class_1802.field_8203, 3
		);
		addPlanks("acacia", class_1802.field_8651,
			class_1802.field_8400, 2,
			class_1802.field_8445, 1,
			class_1802.field_8646, 1,
			class_1802.field_8605, 1
		);

		addLog("dark_oak", class_1802.field_8652,
			class_1802.field_8404, 4,
			class_1802.field_8540, 8,
			class_1802.field_8658, 4,
			class_1802.field_8454, 3,
			class_1802.field_8293, 1,
			class_1802.field_8517, 2,
			class_1802.field_8844, 2,
			class_1802.field_8531, 4,
			class_1802.field_8886, 2,
			class_1802.field_8496, 3
		);
		addPlanks("dark_oak", class_1802.field_8404,
			class_1802.field_8540, 2,
			class_1802.field_8658, 1,
			class_1802.field_8454, 1,
			class_1802.field_8531, 1
		);

		addLog("mangrove", class_1802.field_37512,
			class_1802.field_37507, 4,
			class_1802.field_37516, 8,
			class_1802.field_37526, 4,
			class_1802.field_37520, 3,
			class_1802.field_37532, 1,
			class_1802.field_37528, 2,
			class_1802.field_37529, 2,
			class_1802.field_37530, 4,
			class_1802.field_37527, 2,
			class_1802.field_37534, 3
		);
		addPlanks("mangrove", class_1802.field_37507,
			class_1802.field_37516, 2,
			class_1802.field_37526, 1,
			class_1802.field_37520, 1,
			class_1802.field_37530, 1
		);

		addLog("cherry", class_1802.field_42692,
			class_1802.field_42687, 4,
			class_1802.field_42697, 8,
			class_1802.field_42700, 4,
			class_1802.field_42698, 3,
			class_1802.field_42703, 1,
			class_1802.field_42705, 2,
			class_1802.field_42702, 2,
			class_1802.field_42701, 4,
			class_1802.field_42704, 2,
			class_1802.field_42709, 3
		);
		addPlanks("cherry", class_1802.field_42687,
			class_1802.field_42697, 2,
			class_1802.field_42700, 1,
			class_1802.field_42698, 1,
			class_1802.field_42701, 1
		);

		addLog("bamboo", class_1802.field_41066,
			class_1802.field_40213, 4,
			class_1802.field_40216, 8,
			class_1802.field_40219, 4,
			class_1802.field_40218, 3,
			class_1802.field_40227, 1,
			class_1802.field_40222, 2,
			class_1802.field_40226, 2,
			class_1802.field_40223, 4,
			class_1802.field_40221, 2,
			class_1802.field_40228, 3
		);
		addPlanks("bamboo", class_1802.field_40213,
			class_1802.field_40216, 2,
			class_1802.field_40219, 1,
			class_1802.field_40218, 1,
			class_1802.field_40223, 1
		);

		addLog("crimson", class_1802.field_21981,
			class_1802.field_22031, 4,
			class_1802.field_21985, 8,
			class_1802.field_22006, 4,
			class_1802.field_21995, 3,
			class_1802.field_21997, 1,
			class_1802.field_22010, 2,
			class_1802.field_22002, 2,
			class_1802.field_22004, 4,
			class_1802.field_21993, 2,
			class_1802.field_22011, 3
		);
		addPlanks("crimson", class_1802.field_22031,
			class_1802.field_21985, 2,
			class_1802.field_22006, 1,
			class_1802.field_21995, 1,
			class_1802.field_22004, 1
		);

		// Registered last, so its fourteen recipes take indices 140 to 153, after 10 groups of 14.
		addLog("warped", class_1802.field_21982,
			class_1802.field_22032, 4,
			class_1802.field_21986, 8,
			class_1802.field_22007, 4,
			class_1802.field_21996, 3,
			class_1802.field_21998, 1,
			class_1802.field_22009, 2,
			class_1802.field_22003, 2,
			class_1802.field_22005, 4,
			class_1802.field_21994, 2,
			class_1802.field_22012, 3
		);
		addPlanks("warped", class_1802.field_22032,
			class_1802.field_21986, 2,
			class_1802.field_22007, 1,
			class_1802.field_21996, 1,
			class_1802.field_22005, 1
		);
	}

	// outputPairs alternates an output item and its count.
	private static void addLog(String group, class_1792 log, Object... outputPairs) {
		// Stepping by two up to length - 1 drops an unpaired trailing argument: five arguments
		// yield pairs at 0 and 2 and ignore index 4. An even slot that is not a class_1792, or an
		// odd one that is not an Integer, throws ClassCastException; a null count throws
		// NullPointerException on unboxing.
		for (int i = 0; i < outputPairs.length - 1; i += 2) {
			class_1792 output = (class_1792) outputPairs[i];
			int count = (Integer) outputPairs[i + 1];
			RECIPES.add(new SawmillRecipe(log, output, count, group));
		}
	}

	/**
	 * Same loop as addLog; only the parameter name differs, so the pairing rules there hold here
	 * too.
	 */
	private static void addPlanks(String group, class_1792 planks, Object... outputPairs) {
		for (int i = 0; i < outputPairs.length - 1; i += 2) {
			class_1792 output = (class_1792) outputPairs[i];
			int count = (Integer) outputPairs[i + 1];
			RECIPES.add(new SawmillRecipe(planks, output, count, group));
		}
	}

	/**
	 * Returns the live list, so a caller's edits change what getRecipesFor sees.
	 */
	public static List<SawmillRecipe> getAll() {
		return RECIPES;
	}

	/**
	 * Linear scan over all 154 recipes; no match yields an empty list, never null. For field_8583,
	 * the oak group's log, it returns those ten recipes in listed order.
	 */
	public static List<SawmillRecipe> getRecipesFor(class_1799 stack) {
		List<SawmillRecipe> matching = new ArrayList<>();
		for (SawmillRecipe recipe : RECIPES) {
			if (recipe.matches(stack)) {
				matching.add(recipe);
			}
		}
		return matching;
	}
}
