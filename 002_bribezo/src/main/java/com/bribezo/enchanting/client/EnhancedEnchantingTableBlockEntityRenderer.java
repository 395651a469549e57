/*
 * Wraps the built-in enchanting-table renderer and adds the stored input item floating above the
 * book. Extraction first lets the built-in renderer fill the book state. It then finds the stored
 * stacks on the block entity or in EnchantingTableStorageManager and fills the item states, the
 * animation time and the lapis count. Rendering draws the built-in table first and then the input
 * item, working from the render state alone.
 */
package com.bribezo.enchanting.client;

import com.bribezo.enchanting.EnchantingTableStorage;
import com.bribezo.enchanting.EnchantingTableStorageManager;

import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2605;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_828;

public class EnhancedEnchantingTableBlockEntityRenderer
	implements class_827<class_2605, EnhancedEnchantingTableBlockEntityRenderState> {
	private final class_828 vanillaRenderer;
	private final class_10442 itemModelManager;

	public EnhancedEnchantingTableBlockEntityRenderer(class_5614.class_5615 context) {
		// A private instance of the built-in renderer handles the book, so this class only adds
		// the items.
		this.vanillaRenderer = new class_828(context);
		this.itemModelManager = context.comp_4536();
	}

	@Override
	public EnhancedEnchantingTableBlockEntityRenderState method_74335() {
		return new EnhancedEnchantingTableBlockEntityRenderState();
	}

	@Override
	public void method_74331(
		class_2605 blockEntity,
		EnhancedEnchantingTableBlockEntityRenderState renderState,
		float tickProgress,
		class_243 cameraPos,
		class_11683.class_11792 crumblingOverlay
	) {
		vanillaRenderer.method_74376(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);

		// Both stacks start empty, so a block entity that doesn't implement the storage interface
		// reads only from the manager.
		class_1799 storedInput = class_1799.field_8037;
		class_1799 storedLapis = class_1799.field_8037;
		if (blockEntity instanceof EnchantingTableStorage storage) {
			storedInput = storage.bribezo$getStoredInput();
			storedLapis = storage.bribezo$getStoredLapis();
		}
		// Fall back to the per-position storage for any slot the block entity itself has empty
		if (blockEntity.method_10997() != null && (storedInput.method_7960() || storedLapis.method_7960())) {
			class_2371<class_1799> storedStacks = EnchantingTableStorageManager.getStoredStacks(
				blockEntity.method_10997(),
				blockEntity.method_11016()
			);
			// Only empty slots are replaced, so a stack on the block entity always wins over the
			// manager's copy.
			if (storedInput.method_7960()) {
				storedInput = storedStacks.get(0);
			}

			if (storedLapis.method_7960()) {
				storedLapis = storedStacks.get(1);
			}
		}

		// Seeded from the truncated packed position; the lapis gets seed + 1 so it differs from
		// the input.
		int seed = (int) blockEntity.method_11016().method_10063();
		itemModelManager.method_65598(
			renderState.inputItem,
			storedInput,
			class_811.field_4319,
			blockEntity.method_10997(),
			null,
			seed
		);
		itemModelManager.method_65598(
			renderState.lapisItem,
			storedLapis,
			class_811.field_4319,
			blockEntity.method_10997(),
			null,
			seed + 1
		);
		// Without a world, the time falls back to tickProgress alone, so the animation stays near
		// its start.
		renderState.animationTime = blockEntity.method_10997() != null
			? blockEntity.method_10997().method_75260() + tickProgress
			: tickProgress;
		// The count is 0 for an empty stack and otherwise the stack's own count.
		renderState.lapisCount = storedLapis.method_7960() ? 0 : storedLapis.method_7947();
	}

	@Override
	public void method_3569(
		EnhancedEnchantingTableBlockEntityRenderState renderState,
		class_4587 matrices,
		class_11659 queue,
		class_12075 cameraState
	) {
		// The built-in table is drawn first, then the input item on top of it.
		vanillaRenderer.method_3571(renderState, matrices, queue, cameraState);
		renderInputAboveBook(renderState, matrices, queue);
	}

	private static void renderInputAboveBook(
		EnhancedEnchantingTableBlockEntityRenderState renderState,
		class_4587 matrices,
		class_11659 queue
	) {
		// Nothing is drawn when the input slot is empty.
		if (renderState.inputItem.method_65606()) {
			return;
		}

		// The bob is the sine of time times 0.12, scaled to plus or minus 0.03 blocks, one cycle
		// roughly every 52 time units; the spin is 3 degrees per unit, a full turn every 120.
		float bob = class_3532.method_15374(renderState.animationTime * 0.12F) * 0.03F;
		float spin = renderState.animationTime * 3.0F;

		matrices.method_22903();
		// Centred over the book at a height of 1.36 plus or minus 0.03, turned about the vertical
		// axis by the spin and drawn at 0.36 scale.
		matrices.method_46416(0.5F, 1.36F + bob, 0.5F);
		matrices.method_22907(class_7833.field_40716.rotationDegrees(spin));
		matrices.method_22905(0.36F, 0.36F, 0.36F);
		// full-bright light
		renderState.inputItem.method_65604(matrices, queue, 15728880, class_4608.field_21444, 0);
		matrices.method_22909();
	}

	private static void renderOrbitingLapis(
		EnhancedEnchantingTableBlockEntityRenderState renderState,
		class_4587 matrices,
		class_11659 queue
	) {
		if (renderState.lapisItem.method_65606() || renderState.lapisCount <= 0) {
			return;
		}

		int orbitingItems = Math.min(4, Math.max(1, (renderState.lapisCount + 15) / 16));
		float baseAngle = renderState.animationTime * 0.154F;

		for (int i = 0; i < orbitingItems; i++) {
			float phase = baseAngle + (float) (Math.PI * 2.0 * i / orbitingItems);
			float xOffset = class_3532.method_15362(phase) * 0.42F;
			float zOffset = class_3532.method_15374(phase) * 0.42F;
			float yOffset = 1.24F + class_3532.method_15374(renderState.animationTime * 0.08F + i) * 0.012F;

			matrices.method_22903();
			matrices.method_46416(0.5F + xOffset, yOffset, 0.5F + zOffset);
			matrices.method_22907(class_7833.field_40716.rotationDegrees(baseAngle * 4.0F + i * 18.0F));
			matrices.method_22905(0.32F, 0.32F, 0.32F);
			renderState.lapisItem.method_65604(matrices, queue, 15728880, class_4608.field_21444, 0);
			matrices.method_22909();
		}
	}
}
