/*
 * Fills extra render state for an enchanting-table block entity and draws its stored input item
 * above the table. The update hook runs at the tail of method_74376. It reads the input and lapis
 * from the block entity's EnchantingTableStorage and falls back to EnchantingTableStorageManager
 * for any empty slot. It then writes two item states, an animation clock and a lapis count into
 * the EnchantingTableRenderStateExt carried by the render state. The draw hook at the tail of
 * method_3571 reads only that extension, so it relies on the update having filled the same render
 * state first.
 */
package com.bribezo.mixin;

import com.bribezo.enchanting.EnchantingTableStorage;
import com.bribezo.enchanting.EnchantingTableStorageManager;
import com.bribezo.enchanting.client.EnchantingTableRenderStateExt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11964;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2605;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_828;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_828.class)
public abstract class EnchantingTableBlockEntityRendererMixin {
	@Inject(method = "method_74376", at = @At("TAIL"))
	private void bribezo$updateStoredItemRenderState(
			class_2605 blockEntity,
			class_11964 renderState,
			float tickProgress,
			class_243 cameraPos,
			class_11683.class_11792 crumblingOverlay,
			CallbackInfo ci
	) {
		// The render state must implement EnchantingTableRenderStateExt; otherwise this cast
		// throws ClassCastException.
		EnchantingTableRenderStateExt ext = (EnchantingTableRenderStateExt) renderState;
		class_10442 modelManager = class_310.method_1551().method_65386();

		// Both start empty, so a block entity without EnchantingTableStorage still yields valid,
		// empty item states.
		class_1799 input = class_1799.field_8037;
		class_1799 lapis = class_1799.field_8037;

		if (blockEntity instanceof EnchantingTableStorage storage) {
			input = storage.bribezo$getStoredInput();
			lapis = storage.bribezo$getStoredLapis();
		}

		// The manager lookup needs a world, and each empty slot falls back on its own. For
		// example, storage holding an input but no lapis takes only index 1 from the manager.
		// Index 0 is the input and index 1 is the lapis.
		if (blockEntity.method_10997() != null && (input.method_7960() || lapis.method_7960())) {
			class_2371<class_1799> storedStacks = EnchantingTableStorageManager.getStoredStacks(blockEntity.method_10997(), blockEntity.method_11016());
			if (input.method_7960()) {
				input = storedStacks.get(0);
			}
			if (lapis.method_7960()) {
				lapis = storedStacks.get(1);
			}
		}

		// The seed comes from the position's packed long truncated to int, so it stays stable for
		// a block. The lapis uses seed + 1, so the two items never share a seed.
		int seed = (int) blockEntity.method_11016().method_10063();
		modelManager.method_65598(ext.bribezo$getInputRenderState(), input, class_811.field_4319, blockEntity.method_10997(), null, seed);
		modelManager.method_65598(ext.bribezo$getLapisRenderState(), lapis, class_811.field_4319, blockEntity.method_10997(), null, seed + 1);
		// Without a world the clock is only the partial tick, so the animation stays near time
		// zero.
		ext.bribezo$setAnimationTime(blockEntity.method_10997() != null ? blockEntity.method_10997().method_75260() + tickProgress : tickProgress);
		// An empty lapis stack counts as zero whatever count it reports.
		ext.bribezo$setLapisCount(lapis.method_7960() ? 0 : lapis.method_7947());
	}

	@Inject(method = "method_3571", at = @At("TAIL"))
	private void bribezo$renderStoredStacks(
			class_11964 renderState,
			class_4587 matrices,
			class_11659 queue,
			class_12075 cameraState,
			CallbackInfo ci
	) {
		EnchantingTableRenderStateExt ext = (EnchantingTableRenderStateExt) renderState;
		// Only the input is drawn here, and the draw uses values stored during the update pass
		// rather than reading the block entity.
		renderInputAboveBook(renderState, ext.bribezo$getInputRenderState(), ext.bribezo$getAnimationTime(), matrices, queue);
	}

	private static void renderInputAboveBook(
			class_11964 renderState,
			class_10444 inputState,
			float animationTime,
			class_4587 matrices,
			class_11659 queue
	) {
		// An input state reporting method_65606 is skipped, and the matrices are left untouched.
		if (inputState.method_65606()) {
			return;
		}

		// The bob is 0.03 times method_15374 of animationTime * 0.12, added to a base height of
		// 1.36. The spin is 3 degrees per unit of animation time, for example 120 degrees at time
		// 40.
		float bob = class_3532.method_15374(animationTime * 0.12F) * 0.03F;
		float spin = animationTime * 3.0F;
		// Every transform below sits between method_22903 and the matching method_22909, so the
		// two calls must stay paired for later draws to be unaffected.
		matrices.method_22903();
		matrices.method_46416(0.5F, 1.36F + bob, 0.5F);
		matrices.method_22907(class_7833.field_40716.rotationDegrees(spin));
		matrices.method_22905(0.36F, 0.36F, 0.36F);
		inputState.method_65604(matrices, queue, renderState.field_62676, class_4608.field_21444, 0);
		matrices.method_22909();
	}

	private static void renderOrbitingLapis(
			class_11964 renderState,
			class_10444 lapisState,
			float animationTime,
			int lapisCount,
			class_4587 matrices,
			class_11659 queue
	) {
		if (lapisState.method_65606() || lapisCount <= 0) {
			return;
		}

		// One item is shown per started 16 lapis, clamped to 1 through 4. Counts of 1 to 16 give
		// 1, 17 gives (17 + 15) / 16 = 2, and both 64 and 200 give 4.
		int orbitingItems = Math.min(4, Math.max(1, (lapisCount + 15) / 16));
		float baseAngle = animationTime * 0.154F;
		for (int i = 0; i < orbitingItems; i++) {
			// Items are spaced evenly by 2π / orbitingItems, for example quarter turns for 4. They
			// share a base angle that advances 0.154 per unit of time, and each sits 0.42 times
			// method_15362 and method_15374 of its phase from the block centre.
			float phase = baseAngle + (float) (Math.PI * 2.0 * i / orbitingItems);
			float xOffset = class_3532.method_15362(phase) * 0.42F;
			float zOffset = class_3532.method_15374(phase) * 0.42F;
			// Each item bobs around height 1.24 by 0.012, offset by its index so the items do not
			// move in step.
			float yOffset = 1.24F + class_3532.method_15374(animationTime * 0.08F + i) * 0.012F;

			matrices.method_22903();
			matrices.method_46416(0.5F + xOffset, yOffset, 0.5F + zOffset);
			// The turn is four times the base angle plus 18 degrees per index.
			matrices.method_22907(class_7833.field_40716.rotationDegrees(baseAngle * 4.0F + i * 18.0F));
			matrices.method_22905(0.32F, 0.32F, 0.32F);
			lapisState.method_65604(matrices, queue, renderState.field_62676, class_4608.field_21444, 0);
			matrices.method_22909();
		}
	}
}
