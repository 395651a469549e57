/*
 * Runs before method_7593 on each class_1703 except QuiverScreenHandler. It acts only for
 * class_1713.field_7790 clicks with an empty cursor and button 0 or 1, and only when the player
 * has a selected quiver. A click on a takeable slot holding supported arrows moves as many arrows
 * as fit into that quiver. A right click on a slot where method_7681 is false pulls the quiver's
 * preferred arrow stack into that slot. Both paths mark the inventory dirty, call method_7623 and
 * cancel the click.
 */
package com.bribezo.mixin;

import com.bribezo.quiver.QuiverItem;
import com.bribezo.quiver.QuiverScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerQuiverTransferMixin {
    @Inject(method = "method_7593", at = @At("HEAD"), cancellable = true)
    private void bribezo$moveRightClickedArrowsToQuiver(
            int slotIndex,
            int button,
            class_1713 actionType,
            class_1657 player,
            CallbackInfo ci
    ) {
        class_1703 self = (class_1703) (Object) this;
        if (player.method_73183().method_8608()) {
            return;
        }

        if (self instanceof QuiverScreenHandler) {
            return;
        }

        // Only clicks made with an empty cursor count, so clicks that carry an item keep their
        // normal behaviour.
        boolean pickup = actionType == class_1713.field_7790 && self.method_34255().method_7960();
        if (!pickup) {
            return;
        }

        if (button != 0 && button != 1) {
            return;
        }

        if (slotIndex < 0 || slotIndex >= self.field_7761.size()) {
            return;
        }

        class_1735 clickedSlot = self.field_7761.get(slotIndex);
        if (clickedSlot == null) {
            return;
        }

        class_1799 targetQuiver = QuiverItem.getSelectedQuiver(player.method_31548());
        if (targetQuiver.method_7960()) {
            return;
        }

        if (clickedSlot.method_7681()) {
            if (!clickedSlot.method_7674(player)) {
                return;
            }

            class_1799 clickedStack = clickedSlot.method_7677();
            if (!QuiverItem.isSupportedArrow(clickedStack)) {
                return;
            }

            // Counted on copies, then taken through the slot as the click would take them, so its
            // take runs (a result slot charges its inputs); a result slot hands over its whole
            // stack, and what the quiver has no room for goes to the player.
            int moved = QuiverItem.insertArrows(targetQuiver.method_7972(), clickedStack.method_7972());
            if (moved <= 0) {
                return;
            }

            class_1799 taken = clickedSlot.method_32753(moved, moved, player);
            QuiverItem.insertArrows(targetQuiver, taken);
            player.method_31548().method_7398(taken);

            player.method_31548().method_5431();
            self.method_7623();
            ci.cancel();
            return;
        }

        // Only a right click pulls arrows out; a left click on such a slot goes on as usual.
        if (button != 1) {
            return;
        }

        // The preview is checked against method_7680 before anything is removed, so a slot that
        // would refuse the arrows leaves the quiver untouched.
        class_1799 preview = QuiverItem.getPreferredArrowForExtraction(targetQuiver);
        if (preview.method_7960() || !clickedSlot.method_7680(preview)) {
            return;
        }

        class_1799 removed = QuiverItem.removePreferredArrowStack(targetQuiver);
        if (removed.method_7960()) {
            return;
        }

        // Whatever method_32756 does not place is put back into the quiver, so no arrows are lost
        // when the slot accepts only part of the stack.
        class_1799 remainder = clickedSlot.method_32756(removed);
        if (!remainder.method_7960()) {
            QuiverItem.insertArrows(targetQuiver, remainder);
        }

        clickedSlot.method_7668();
        player.method_31548().method_5431();
        self.method_7623();
        ci.cancel();
    }
}
