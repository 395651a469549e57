/*
 * Draws the stacks stored in a persistent anvil lying on the anvil's top face. The extraction step
 * copies the facing and both stored inputs into the render state. The render step then reads only
 * that state. It lays one stack flat in the centre, or two stacks side by side along the facing
 * axis, and wraps each stack's transforms in its own push and pop on the matrix stack.
 */
package com.bribezo.anvil.client;

import com.bribezo.anvil.PersistentAnvilBlockEntity;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_2199;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class PersistentAnvilBlockEntityRenderer implements class_827<PersistentAnvilBlockEntity, PersistentAnvilBlockEntityRenderState> {
	private final class_10442 itemModelManager;

	public PersistentAnvilBlockEntityRenderer(class_5614.class_5615 context) {
		// The item model manager from the renderer context is kept so extraction can turn stored
		// stacks into item render states.
		this.itemModelManager = context.comp_4536();
	}

	@Override
	public PersistentAnvilBlockEntityRenderState method_74335() {
		return new PersistentAnvilBlockEntityRenderState();
	}

	@Override
	public void method_74331(
		PersistentAnvilBlockEntity blockEntity,
		PersistentAnvilBlockEntityRenderState renderState,
		float tickProgress,
		class_243 cameraPos,
		class_11683.class_11792 crumblingOverlay
	) {
		// The default extraction runs first so the base state's fields are filled before the
		// anvil-specific ones.
		class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);
		// Blocks whose state lacks the facing property fall back to the same default facing the
		// render state starts with.
		renderState.facing = blockEntity.method_11010().method_28498(class_2199.field_9883)
			? blockEntity.method_11010().method_11654(class_2199.field_9883)
			: class_2350.field_11043;
		// The packed block position, truncated to int, seeds the item models; the right stack uses
		// seed + 1 so the two stacks get distinct seeds.
		int seed = (int) blockEntity.method_11016().method_10063();
		itemModelManager.method_65598(
			renderState.leftInput,
			blockEntity.getStoredInput(0),
			class_811.field_4319,
			blockEntity.method_10997(),
			null,
			seed
		);
		itemModelManager.method_65598(
			renderState.rightInput,
			blockEntity.getStoredInput(1),
			class_811.field_4319,
			blockEntity.method_10997(),
			null,
			seed + 1
		);
	}

	@Override
	public void method_3569(
		PersistentAnvilBlockEntityRenderState renderState,
		class_4587 matrices,
		class_11659 queue,
		class_12075 cameraState
	) {
		boolean hasLeft = !renderState.leftInput.method_65606();
		boolean hasRight = !renderState.rightInput.method_65606();

		// With both stacks present, the left one is offset toward the facing side and tilted +8
		// degrees, and the right one toward the opposite side and tilted -8, so they lie apart
		// rather than on top of each other.
		if (hasLeft && hasRight) {
			class_2350 firstSide = renderState.facing;
			class_2350 secondSide = renderState.facing.method_10153();
			renderStack(renderState, renderState.leftInput, matrices, queue, firstSide, 8.0F);
			renderStack(renderState, renderState.rightInput, matrices, queue, secondSide, -8.0F);
			return;
		}

		// A lone stack, left or right, is drawn centred with no side offset and no tilt.
		if (hasLeft) {
			renderStack(renderState, renderState.leftInput, matrices, queue, null, 0.0F);
			return;
		}

		if (hasRight) {
			renderStack(renderState, renderState.rightInput, matrices, queue, null, 0.0F);
		}
	}

	private static void renderStack(
		PersistentAnvilBlockEntityRenderState renderState,
		class_10444 itemState,
		class_4587 matrices,
		class_11659 queue,
		class_2350 sideDirection,
		float zJitterRotation
	) {
		if (itemState.method_65606()) {
			return;
		}

		matrices.method_22903();
		// Moves to the centre of the block's top; 1.01 keeps the item just above the surface.
		matrices.method_46416(0.5F, 1.01F, 0.5F);
		if (sideDirection != null) {
			// Shifts 0.24 blocks along the side's x and z offsets; for example, a side with
			// offsets (0, -1) puts the stack at z = 0.5 - 0.24 = 0.26.
			matrices.method_46416(
				sideDirection.method_10148() * 0.24F,
				0.0F,
				sideDirection.method_10165() * 0.24F
			);
		}
		// Rotations apply in order: yaw by the facing's horizontal angle, then 90 degrees to lay
		// the item flat, then the small tilt; each acts in the frame left by the previous one, so
		// reordering changes the result.
		matrices.method_22907(class_7833.field_40716.rotationDegrees(-renderState.facing.method_10144()));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(zJitterRotation));
		matrices.method_22905(0.4F, 0.4F, 0.4F);
		// Lit with the light value held in the base render state and drawn with the default
		// overlay, at 0.4 scale.
		itemState.method_65604(matrices, queue, renderState.field_62676, class_4608.field_21444, 0);
		matrices.method_22909();
	}
}
