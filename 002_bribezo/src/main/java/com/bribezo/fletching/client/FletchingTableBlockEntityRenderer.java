/*
 * Draws up to three stored stacks above a block position. method_74331 gathers one stack per slot,
 * taking it from the block entity and falling back to FletchingTableStorageManager when that slot
 * is empty, and turns each into a class_10444 on the render state. method_3569 later reads only
 * those states, packs the non-empty ones together and lays them out by how many there are, with
 * renderStack placing each one.
 */
package com.bribezo.fletching.client;

import com.bribezo.fletching.FletchingTableStorageManager;
import com.bribezo.fletching.PersistentFletchingTableBlockEntity;

import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class FletchingTableBlockEntityRenderer implements class_827<PersistentFletchingTableBlockEntity, FletchingTableBlockEntityRenderState> {
   private final class_10442 itemModelManager;

   public FletchingTableBlockEntityRenderer(class_5614.class_5615 context) {
      this.itemModelManager = context.comp_4536();
   }

   public FletchingTableBlockEntityRenderState method_74335() {
      return new FletchingTableBlockEntityRenderState();
   }

   public void method_74331(
      PersistentFletchingTableBlockEntity blockEntity,
      FletchingTableBlockEntityRenderState renderState,
      float tickProgress,
      class_243 cameraPos,
      class_11683.class_11792 crumblingOverlay
   ) {
      class_827.super.method_74331(blockEntity, renderState, tickProgress, cameraPos, crumblingOverlay);
      class_1799 left = blockEntity.getStoredInput(0);
      class_1799 middle = blockEntity.getStoredInput(1);
      class_1799 right = blockEntity.getStoredInput(2);
      // Fallback is slot by slot: a left stack held by the block entity wins, while an empty
      // middle still takes index 1 from the manager.
      if (blockEntity.method_10997() != null) {
         class_2371<class_1799> storedStacks = FletchingTableStorageManager.getStoredStacks(blockEntity.method_10997(), blockEntity.method_11016());
         if (left.method_7960()) {
            left = storedStacks.get(0);
         }

         if (middle.method_7960()) {
            middle = storedStacks.get(1);
         }

         if (right.method_7960()) {
            right = storedStacks.get(2);
         }
      }

      // The position's long from method_10063 is cut to an int; adding 1 and 2 gives each slot its
      // own seed.
      int seed = (int)blockEntity.method_11016().method_10063();
      this.itemModelManager.method_65598(renderState.leftInput, left, class_811.field_4319, blockEntity.method_10997(), null, seed);
      this.itemModelManager.method_65598(renderState.middleInput, middle, class_811.field_4319, blockEntity.method_10997(), null, seed + 1);
      this.itemModelManager.method_65598(renderState.rightInput, right, class_811.field_4319, blockEntity.method_10997(), null, seed + 2);
   }

   public void method_3569(FletchingTableBlockEntityRenderState renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
      class_10444[] orderedInputs = new class_10444[]{renderState.leftInput, renderState.middleInput, renderState.rightInput};
      class_10444[] nonEmptyInputs = new class_10444[3];
      int count = 0;

      // Empty states are dropped and the rest shift forward, so filled middle and right slots are
      // drawn as if they were the first two.
      for (class_10444 itemState : orderedInputs) {
         if (!itemState.method_65606()) {
            nonEmptyInputs[count++] = itemState;
         }
      }

      if (count == 0) {
         return;
      }

      if (count == 1) {
         renderStack(nonEmptyInputs[0], matrices, queue, 0.0F, 0.0F, 0.0F);
         return;
      }

      // Two stacks sit at opposite corners, (-0.24,-0.24) and (0.24,0.24), tilted -10 and 10
      // degrees; three take three corners with tilts -10, 0 and 10.
      if (count == 2) {
         renderStack(nonEmptyInputs[0], matrices, queue, -0.24F, -0.24F, -10.0F);
         renderStack(nonEmptyInputs[1], matrices, queue, 0.24F, 0.24F, 10.0F);
         return;
      }

      renderStack(nonEmptyInputs[0], matrices, queue, -0.24F, -0.24F, -10.0F);
      renderStack(nonEmptyInputs[1], matrices, queue, 0.24F, -0.24F, 0.0F);
      renderStack(nonEmptyInputs[2], matrices, queue, -0.24F, 0.24F, 10.0F);
   }

   private static void renderStack(
      class_10444 itemState,
      class_4587 matrices,
      class_11659 queue,
      float xOffset,
      float zOffset,
      float rotationJitter
   ) {
      if (itemState.method_65606()) {
         return;
      }

      // The push here and the pop at the end keep each stack's moves from carrying over to the
      // next call.
      matrices.method_22903();
      // Offsets are from the block's centre at 0.5, raised to 1.02; for example xOffset -0.24 puts
      // the stack at x 0.26. It is then turned 90 degrees on field_40714, tilted by rotationJitter
      // on field_40718 and scaled to 0.36.
      matrices.method_46416(0.5F + xOffset, 1.02F, 0.5F + zOffset);
      matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
      matrices.method_22907(class_7833.field_40718.rotationDegrees(rotationJitter));
      matrices.method_22905(0.36F, 0.36F, 0.36F);
      itemState.method_65604(matrices, queue, 15728880, class_4608.field_21444, 0);
      matrices.method_22909();
   }
}
