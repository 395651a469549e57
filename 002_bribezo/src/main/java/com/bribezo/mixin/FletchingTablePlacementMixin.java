/*
 * After method_9567 finishes for any class_2248, makes sure a PersistentFletchingTableBlockEntity
 * exists at the placed position, but only for field_16331 states on a world whose method_8608 is
 * false.
 */
package com.bribezo.mixin;

import com.bribezo.fletching.PersistentFletchingTableBlockEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class FletchingTablePlacementMixin {
    @Inject(method = "method_9567", at = @At("TAIL"))
    private void bribezo$createFletchingBlockEntityOnPlacement(
            class_1937 world,
            class_2338 pos,
            class_2680 state,
            class_1309 placer,
            class_1799 itemStack,
            CallbackInfo ci
    ) {
        // Only the world where method_8608 is false creates the entity. The other side returns
        // before any lookup.
        if (world.method_8608()) {
            return;
        }
        // Every block passes through this hook, so all others leave here untouched.
        if (!state.method_27852(class_2246.field_16331)) {
            return;
        }

        // The returned entity is not used; the call is made only for its effect at pos.
        PersistentFletchingTableBlockEntity.getOrCreate(world, pos);
    }
}
