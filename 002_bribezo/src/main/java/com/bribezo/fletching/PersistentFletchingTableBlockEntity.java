/*
 * Keeps three item stacks for one block position, written through class_1262 with view objects and
 * read by slot index. setStoredStacks and clearAndDrop change all slots at once, and both end in
 * markDirtyAndSync so the change is flagged and passed on. get finds an existing entity at a
 * position, and getOrCreate adds one only where the block state matches field_16331.
 */
package com.bribezo.fletching;

import com.bribezo.BribeZoMod;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class PersistentFletchingTableBlockEntity extends class_2586 {
   private static final int SLOT_COUNT = 3;
   private final class_2371<class_1799> storedInputs = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);

   public PersistentFletchingTableBlockEntity(class_2338 pos, class_2680 state) {
      super(BribeZoMod.FLETCHING_TABLE_BLOCK_ENTITY, pos, state);
   }

   protected void method_11014(class_11368 view) {
      super.method_11014(view);
      // Resets every slot to field_8037 before class_1262.method_5429 fills the list, so a slot
      // the view does not fill cannot keep a stack from before.
      for (int i = 0; i < this.storedInputs.size(); i++) {
         this.storedInputs.set(i, class_1799.field_8037);
      }

      class_1262.method_5429(view, this.storedInputs);
   }

   protected void method_11007(class_11372 view) {
      super.method_11007(view);
      class_1262.method_5427(view, this.storedInputs, true);
   }

   public class_2596<class_2602> method_38235() {
      return class_2622.method_38585(this);
   }

   public class_2487 method_16887(class_7225.class_7874 registries) {
      return this.method_58692(registries);
   }

   public class_1799 getStoredInput(int slot) {
      // Out-of-range slots, such as -1 or 3, give field_8037 instead of throwing.
      return slot >= 0 && slot < SLOT_COUNT ? this.storedInputs.get(slot) : class_1799.field_8037;
   }

   public void setStoredStacks(class_1799 left, class_1799 middle, class_1799 right) {
      // Stores what method_7972 returns for each argument rather than the argument itself, then
      // flags and syncs once for all three slots.
      this.storedInputs.set(0, left.method_7972());
      this.storedInputs.set(1, middle.method_7972());
      this.storedInputs.set(2, right.method_7972());
      this.markDirtyAndSync();
   }

   public void clearAndDrop(class_1937 world, class_2338 pos) {
      for (int i = 0; i < this.storedInputs.size(); i++) {
         class_1799 stack = this.storedInputs.get(i);
         // Only slots that method_7960 reports as non-empty are dropped and reset, each drop being
         // a method_7972 result placed at the position's three coordinates.
         if (!stack.method_7960()) {
            class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack.method_7972());
            this.storedInputs.set(i, class_1799.field_8037);
         }
      }

      // When the block at pos no longer matches field_16331, only method_5431 runs and the sync
      // step is skipped.
      if (isFletchingTableState(world.method_8320(pos))) {
         this.markDirtyAndSync();
      } else {
         this.method_5431();
      }
   }

   private void markDirtyAndSync() {
      this.method_5431();
      // The update runs only with a level set and method_8608 false; it passes the same state as
      // old and new with flag 2, and on a class_3218 also hands the position to method_14128.
      if (this.field_11863 != null && !this.field_11863.method_8608()) {
         class_2680 state = this.method_11010();
         this.field_11863.method_8413(this.field_11867, state, state, 2);
         if (this.field_11863 instanceof class_3218 serverWorld) {
            serverWorld.method_14178().method_14128(this.field_11867);
         }
      }
   }

   public static boolean isFletchingTableState(class_2680 state) {
      return state.method_27852(class_2246.field_16331);
   }

   @Nullable
   public static PersistentFletchingTableBlockEntity get(class_1937 world, class_2338 pos) {
      class_2586 blockEntity;
      // A ClassCastException from method_8321 is treated like no entity and gives null; any other
      // entity type gives null too.
      try {
         blockEntity = world.method_8321(pos);
      } catch (ClassCastException ignored) {
         return null;
      }

      return blockEntity instanceof PersistentFletchingTableBlockEntity persistent ? persistent : null;
   }

   @Nullable
   public static PersistentFletchingTableBlockEntity getOrCreate(class_1937 world, class_2338 pos) {
      PersistentFletchingTableBlockEntity existing = get(world, pos);
      if (existing != null) {
         return existing;
      }

      // No entity exists yet, so one is built only over a matching state, with the position from
      // method_10062, and registered with method_8438 before it is returned.
      class_2680 state = world.method_8320(pos);
      if (!isFletchingTableState(state)) {
         return null;
      }

      PersistentFletchingTableBlockEntity created = new PersistentFletchingTableBlockEntity(pos.method_10062(), state);
      world.method_8438(created);
      return created;
   }
}
