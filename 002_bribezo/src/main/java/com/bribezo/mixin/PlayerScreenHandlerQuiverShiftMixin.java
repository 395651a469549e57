/*
 * Runs before method_7601 on a slot in the player's own inventory that holds a supported arrow,
 * and moves those arrows into a quiver instead of doing the usual transfer. The target is the
 * selected quiver, or otherwise the first main-slot quiver in slot order. When at least one arrow
 * moves, the slot is cleared or marked changed and the inventory is marked dirty. method_7623 is
 * then called, and the copy taken before insertion is returned.
 */
package com.bribezo.mixin;

import com.bribezo.quiver.QuiverItem;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public abstract class PlayerScreenHandlerQuiverShiftMixin {
    @Inject(method = "method_7601", at = @At("HEAD"), cancellable = true)
    private void bribezo$shiftMoveArrowsIntoQuiver(
            class_1657 player,
            int slotIndex,
            CallbackInfoReturnable<class_1799> cir
    ) {
        class_1703 self = (class_1703) (Object) this;
        if (player.method_73183().method_8608()) {
            return;
        }

        // Out-of-range indices, and empty or foreign slots, return without a value, leaving
        // method_7601 to run as usual.
        if (slotIndex < 0 || slotIndex >= self.field_7761.size()) {
            return;
        }

        class_1735 clickedSlot = self.field_7761.get(slotIndex);
        if (clickedSlot == null || !clickedSlot.method_7681()) {
            return;
        }

        if (clickedSlot.field_7871 != player.method_31548()) {
            return;
        }

        class_1799 clickedStack = clickedSlot.method_7677();
        if (!QuiverItem.isSupportedArrow(clickedStack)) {
            return;
        }

        class_1799 targetQuiver = QuiverItem.getSelectedQuiver(player.method_31548());
        if (targetQuiver.method_7960()) {
            for (int i = 0; i < player.method_31548().method_67533().size(); i++) {
                class_1799 candidate = QuiverItem.getQuiverAtMainSlot(player.method_31548(), i);
                if (!candidate.method_7960()) {
                    targetQuiver = candidate;
                    break;
                }
            }
        }
        if (targetQuiver.method_7960()) {
            return;
        }

        // The copy is taken before insertArrows shrinks clickedStack in place, so the returned
        // stack still holds the original count.
        class_1799 original = clickedStack.method_7972();
        int moved = QuiverItem.insertArrows(targetQuiver, clickedStack);
        if (moved <= 0) {
            return;
        }

        // An emptied slot is set to class_1799.field_8037; a partly emptied one only gets
        // method_7668, because its stack was changed in place.
        if (clickedStack.method_7960()) {
            clickedSlot.method_53512(class_1799.field_8037);
        } else {
            clickedSlot.method_7668();
        }

        player.method_31548().method_5431();
        self.method_7623();
        cir.setReturnValue(original);
    }
}
