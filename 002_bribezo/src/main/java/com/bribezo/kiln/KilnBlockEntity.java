/*
 * Furnace-style block entity cooking field_17546 recipes with its own title and a class_3858
 * screen. serverTick first checks the input in slot 0: a stack that also matches a field_17547 or
 * field_17548 recipe is hidden so the base tick sees field_8037 there. Otherwise a speed boost
 * adds one extra progress step before the regular class_2609.method_31651 tick runs. The boost
 * reads and writes cooking fields through AbstractFurnaceBlockEntityAccessor.
 */
package com.bribezo.kiln;

import com.bribezo.BribeZoMod;
import com.bribezo.mixin.AbstractFurnaceBlockEntityAccessor;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3858;
import net.minecraft.class_3859;
import net.minecraft.class_3862;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

public class KilnBlockEntity extends class_2609 {
   private static final String CONTAINER_KEY = "container.bribezo.kiln";
   private static final class_2561 CONTAINER_TITLE = class_2561.method_43471(CONTAINER_KEY);
   /**
    * Looked up through class_1863.method_42302 once and reused for every blacklist check.
    */
   private static final class_1863.class_7266<class_9696, class_3859> BLASTING_MATCH_GETTER = class_1863.method_42302(class_3956.field_17547);
   private static final class_1863.class_7266<class_9696, class_3862> SMOKING_MATCH_GETTER = class_1863.method_42302(class_3956.field_17548);

   public KilnBlockEntity(class_2338 pos, class_2680 state) {
      super(BribeZoMod.KILN_BLOCK_ENTITY, pos, state, kilnRecipeType());
   }

   protected class_2561 method_17823() {
      return containerTitle();
   }

   protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
      return createKilnScreen(syncId, playerInventory);
   }

   public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, KilnBlockEntity kiln) {
      // Nothing runs on a world that is not a class_3218.
      if (!(world instanceof class_3218 serverWorld)) {
         return;
      }

      class_1799 input = kiln.method_5438(0);
      if (!input.method_7960() && kiln.isBlacklistedByCookingStations(input)) {
         kiln.tickWithInputTemporarilyHidden(serverWorld, pos, state);
         return;
      }

      // The boost runs before the base tick, so it sees the progress count from before that tick.
      kiln.applyBlastFurnaceSpeedBoost(serverWorld);
      class_2609.method_31651(serverWorld, pos, state, kiln);
   }

   private class_1703 createKilnScreen(int syncId, class_1661 playerInventory) {
      return new class_3858(syncId, playerInventory, this, this.field_17374);
   }

   private boolean isBlacklistedByCookingStations(class_1799 stack) {
      // Off a class_3218 nothing is blacklisted; on one, a match against either the field_17547 or
      // the field_17548 recipes is enough.
      if (this.field_11863 instanceof class_3218 serverWorld) {
         class_9696 input = new class_9696(stack);
         return BLASTING_MATCH_GETTER.method_42303(input, serverWorld).isPresent()
            || SMOKING_MATCH_GETTER.method_42303(input, serverWorld).isPresent();
      } else {
         return false;
      }
   }

   private void tickWithInputTemporarilyHidden(class_3218 world, class_2338 pos, class_2680 state) {
      class_2371<class_1799> stacks = this.method_11282();
      class_1799 originalInput = stacks.get(0);
      stacks.set(0, class_1799.field_8037);

      // The finally puts the original stack back even if the base tick throws, so hiding never
      // loses the input.
      try {
         class_2609.method_31651(world, pos, state, this);
      } finally {
         stacks.set(0, originalInput);
      }
   }

   private static class_3956<? extends class_1874> kilnRecipeType() {
      return class_3956.field_17546;
   }

   private static class_2561 containerTitle() {
      return CONTAINER_TITLE;
   }

   private void applyBlastFurnaceSpeedBoost(class_3218 world) {
      if (!(this instanceof AbstractFurnaceBlockEntityAccessor accessor)) {
         return;
      }

      if (accessor.bribezo$getLitTime() <= 0) {
         return;
      }

      if (!canApplySpeedBoost(world)) {
         return;
      }

      int total = accessor.bribezo$getCookingTotalTime();
      // Totals of 0 or 1 are skipped since no step could be added below total - 1.
      if (total <= 1) {
         return;
      }

      int spent = accessor.bribezo$getCookingTimeSpent();
      // Progress is capped at total - 1: with total 100, spent 98 becomes 99, but spent 99 stays,
      // so the boost alone never reaches total.
      if (spent < total - 1) {
         accessor.bribezo$setCookingTimeSpent(spent + 1);
      }
   }

   private boolean canApplySpeedBoost(class_3218 world) {
      // Requires a non-empty input that is not blacklisted, a field_17546 recipe for it, and a
      // non-empty result that slot 2 can take.
      class_1799 inputStack = this.method_5438(0);
      if (inputStack.method_7960() || this.isBlacklistedByCookingStations(inputStack)) {
         return false;
      }

      class_9696 input = new class_9696(inputStack);
      class_8786<? extends class_1874> recipeEntry = world.method_64577()
         .method_8132(class_3956.field_17546, input, world)
         .orElse(null);
      if (recipeEntry == null) {
         return false;
      }

      class_1799 outputStack = this.method_5438(2);
      class_1799 recipeResult = recipeEntry.comp_1933().method_59998(input, world.method_30349());
      if (recipeResult.method_7960()) {
         return false;
      }

      if (outputStack.method_7960()) {
         return true;
      }

      if (!class_1799.method_31577(outputStack, recipeResult)) {
         return false;
      }

      // Room means a match per method_31577 and a combined count within both method_7914 and
      // method_5444; for example 63 plus 2 is 65, which fails against a limit of 64.
      int resultingCount = outputStack.method_7947() + recipeResult.method_7947();
      return resultingCount <= outputStack.method_7914() && resultingCount <= this.method_5444();
   }
}
