/*
 * Uses Mixin injections on a screen handler so a BribeZoMod sawmill block passes the handler's use
 * check and wood inputs get their recipe entries reordered. The first injection runs at the head
 * of the check and forces true when method_17695 accepts the sawmill block. The second runs after
 * the input-change method has filled field_54600. For wood inputs with two or more entries, it
 * sorts them by a rank from bribezo$getOutputOrder, then by output id path, and stores a new list
 * back into that field.
 */
package com.bribezo.mixin;

import com.bribezo.BribeZoMod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_10291;
import net.minecraft.class_10352;
import net.minecraft.class_10363;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_3971;
import net.minecraft.class_3975;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shadowed members must keep their exact target names so Mixin can bind them to the class_3971
 * fields.
 */
@Mixin(class_3971.class)
public abstract class StonecutterScreenHandlerMixin extends class_1703 {
	@Shadow
	@Final
	private class_3914 field_17630;

	/**
	 * Not final, because the reorder injection replaces the whole holder after the original method
	 * fills it.
	 */
	@Shadow
	private class_10291.class_10293<class_3975> field_54600;

	@Shadow
	@Final
	private class_1937 field_17632;

	/**
	 * Exists so the class compiles against the class_1703 constructor; the body adds nothing.
	 */
	protected StonecutterScreenHandlerMixin(@Nullable class_3917<?> type, int syncId) {
		super(type, syncId);
	}

	@Inject(method = "method_7597", at = @At("HEAD"), cancellable = true)
	private void bribezo$allowSawmill(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
		// Setting the return value cancels the original method; when this check fails the callback
		// does nothing and the original logic decides.
		if (class_1703.method_17695(this.field_17630, player, BribeZoMod.SAWMILL_BLOCK)) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "method_17855", at = @At("RETURN"))
	private void bribezo$reorderSawmillRecipes(class_1799 inputStack, CallbackInfo ci) {
		// Empty inputs and lists of zero or one entry have nothing to reorder, so the original
		// list stays.
		if (inputStack.method_7960() || this.field_54600.method_64717() <= 1) {
			return;
		}

		if (!bribezo$isWoodInput(inputStack)) {
			return;
		}

		class_10352 parameters = class_10363.method_65008(this.field_17632);
		List<class_10291.class_10292<class_3975>> entries = this.field_54600.comp_3255();
		// Decided once from the input so every comparison ranks outputs with the same table.
		boolean plankInput = inputStack.method_31573(class_3489.field_15537);

		List<class_10291.class_10292<class_3975>> sortedEntries = new ArrayList<>(entries);
		// List.sort is stable, so entries equal on both rank and path keep their original relative
		// order; null paths go after all non-null ones.
		sortedEntries.sort(Comparator.comparingInt((class_10291.class_10292<class_3975> entry) -> bribezo$getOutputOrder(entry, plankInput, parameters))
			.thenComparing((entry) -> bribezo$getOutputPath(entry, parameters), Comparator.nullsLast(String::compareTo)));

		// List.copyOf gives an unmodifiable list holding the sorted order.
		this.field_54600 = new class_10291.class_10293<>(List.copyOf(sortedEntries));
	}

	private static boolean bribezo$isWoodInput(class_1799 stack) {
		if (stack.method_31573(class_3489.field_15537)
			|| stack.method_31573(class_3489.field_15539)
			|| stack.method_31573(class_3489.field_40987)
			|| stack.method_31573(class_3489.field_21957)
			|| stack.method_31573(class_3489.field_21958)) {
			return true;
		}

		// Fallback for items outside the five tags: an item whose registry path is, for example,
		// "oak_wood" passes by suffix.
		class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
		String path = id.method_12832();
		return path.endsWith("_wood") || path.endsWith("_hyphae");
	}

	private static class_1799 bribezo$getOutputStack(class_10291.class_10292<class_3975> entry, class_10352 parameters) {
		return entry.comp_3254().comp_3251().method_64742(parameters);
	}

	private static @Nullable String bribezo$getRecipePath(class_10291.class_10292<class_3975> entry) {
		// Yields null when the entry has no recipe; callers treat that as an unknown output.
		return entry.comp_3254().comp_3252()
			.map((recipe) -> recipe.comp_1932().method_29177().method_12832())
			.orElse(null);
	}

	private static @Nullable String bribezo$getOutputPath(class_10291.class_10292<class_3975> entry, class_10352 parameters) {
		class_1799 stack = bribezo$getOutputStack(entry, parameters);
		// An empty output stack has no useful item id, so the recipe's id path stands in, which
		// can itself be null.
		if (stack.method_7960()) {
			return bribezo$getRecipePath(entry);
		}

		return class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
	}

	private static boolean bribezo$isStrippedLog(class_1799 stack, String path) {
		// A path without this prefix returns false before any tag check. With the prefix,
		// "stripped_crimson_stem" passes by suffix even without the tag.
		if (!path.startsWith("stripped_")) {
			return false;
		}

		return stack.method_31573(class_3489.field_15539)
			|| path.endsWith("_stem")
			|| path.endsWith("_hyphae")
			|| path.endsWith("_block");
	}

	// Lower values sort first; plank inputs have no stripped-log or plank slots.
	private static int bribezo$getOutputOrder(class_10291.class_10292<class_3975> entry, boolean plankInput, class_10352 parameters) {
		class_1799 output = bribezo$getOutputStack(entry, parameters);
		String path = bribezo$getOutputPath(entry, parameters);
		// Entries with no path rank last, one below the catch-all for unmatched outputs.
		if (path == null) {
			return Integer.MAX_VALUE;
		}

		// Checks run top to bottom and the first match wins, so an output in several tags takes
		// the lowest rank it meets. For example, an output in field_15557 ranks 3 for a non-plank
		// input, but 1 for a plank input because the two skipped slots shift it down.
		if (!plankInput && bribezo$isStrippedLog(output, path)) {
			return 1;
		}

		if (!plankInput && output.method_31573(class_3489.field_15537)) {
			return 2;
		}

		if (output.method_31573(class_3489.field_15557)) {
			return plankInput ? 1 : 3;
		}

		if (output.method_31573(class_3489.field_15534)) {
			return plankInput ? 2 : 4;
		}

		if (output.method_31573(class_3489.field_17620)) {
			return plankInput ? 3 : 5;
		}

		if (output.method_31573(class_3489.field_40858)) {
			return plankInput ? 4 : 6;
		}

		if (output.method_31573(class_3489.field_15552)) {
			return plankInput ? 5 : 7;
		}

		if (output.method_31573(class_3489.field_15550)) {
			return plankInput ? 6 : 8;
		}

		if (output.method_31573(class_3489.field_15540)) {
			return plankInput ? 7 : 9;
		}

		if (output.method_31573(class_3489.field_15555)) {
			return plankInput ? 8 : 10;
		}

		if (output.method_31574(class_1802.field_8465)) {
			return plankInput ? 9 : 11;
		}

		if (output.method_31574(class_1802.field_17530)) {
			return plankInput ? 10 : 12;
		}

		if (output.method_31574(class_1802.field_8121)) {
			return plankInput ? 11 : 13;
		}

		if (output.method_31574(class_1802.field_40215)) {
			return plankInput ? 12 : 14;
		}

		// Matched by id suffix rather than by tag or item.
		if (path.endsWith("_shelf")) {
			return plankInput ? 13 : 15;
		}

		if (output.method_31573(class_3489.field_15533)) {
			return plankInput ? 14 : 16;
		}

		if (output.method_31574(class_1802.field_8106)) {
			return plankInput ? 15 : 17;
		}

		if (output.method_31574(class_1802.field_16307)) {
			return plankInput ? 16 : 18;
		}

		// Unmatched outputs sort after every ranked one but before entries with no path.
		return Integer.MAX_VALUE - 1;
	}
}
