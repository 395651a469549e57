/*
 * Creates a KilnBlockEntity at its position, ticks it only where method_8608 is false, and on
 * method_17025 opens that entity for the player and bumps stat field_15379.
 */
package com.bribezo.kiln;

import com.mojang.serialization.MapCodec;
import com.bribezo.BribeZoMod;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2363;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3468;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class KilnBlock extends class_2363 implements class_2343 {
   public static final MapCodec<KilnBlock> CODEC = method_54094(KilnBlock::new);
   private static final int INTERACT_STAT_INCREMENT = 1;

   public KilnBlock(class_4970.class_2251 settings) {
      super(settings);
   }

   public MapCodec<KilnBlock> method_53969() {
      return CODEC;
   }

   public class_2586 method_10123(class_2338 pos, class_2680 state) {
      return new KilnBlockEntity(pos, state);
   }

   public <T extends class_2586> class_5558<T> method_31645(
      class_1937 world,
      class_2680 state,
      class_2591<T> blockEntityType
   ) {
      // On the method_8608 side no ticker is returned; otherwise method_31618 gives one only when
      // blockEntityType matches KILN_BLOCK_ENTITY, routing to KilnBlockEntity.serverTick.
      return world.method_8608()
         ? null
         : method_31618(
            blockEntityType,
            BribeZoMod.KILN_BLOCK_ENTITY,
            (tickWorld, tickPos, tickState, blockEntity) -> KilnBlockEntity.serverTick(tickWorld, tickPos, tickState, blockEntity)
         );
   }

   protected void method_17025(class_1937 world, class_2338 pos, class_1657 player) {
      KilnBlockEntity kiln = getKiln(world, pos);
      // If the entity at pos is missing or another type, nothing opens and no stat is counted.
      if (kiln != null) {
         player.method_17355(kiln);

         // The loop runs INTERACT_STAT_INCREMENT times, so with 1 the stat goes up once per call.
         for (int i = 0; i < INTERACT_STAT_INCREMENT; i++) {
            player.method_7281(class_3468.field_15379);
         }
      }
   }

   @Nullable
   private static KilnBlockEntity getKiln(class_1937 world, class_2338 pos) {
      class_2586 candidate = world.method_8321(pos);
      return candidate instanceof KilnBlockEntity kiln ? kiln : null;
   }
}
