/*
 * After class_1719.method_7667 runs, finds the slot's inventory through SlotAccessor. When the
 * player is a class_3222 and that inventory is a KilnBlockEntity, it calls the kiln's method_17763
 * with the player.
 */
package com.bribezo.mixin;

import com.bribezo.kiln.KilnBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1719;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1719.class)
public abstract class FurnaceOutputSlotKilnXpMixin {
    @Inject(method = "method_7667", at = @At("TAIL"))
    private void bribezo$ensureKilnExperienceDrop(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Any other player type leaves the original behaviour as is.
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }

        class_1263 inventory = ((SlotAccessor) this).bribezo$getInventory();
        // Slots over other inventories are ignored.
        if (inventory instanceof KilnBlockEntity kiln) {
            kiln.method_17763(serverPlayer);
        }
    }
}
