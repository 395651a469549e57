/*
 * Runs before method_7394 so that supported arrow stacks go into quivers ahead of normal
 * insertion. The selected quiver is filled first, then each other main-slot quiver in slot order.
 * insertArrows shrinks the stack as it goes. The call is cancelled only when nothing is left; any
 * remainder continues into the usual method_7394 logic.
 */
package com.bribezo.mixin;

import com.bribezo.quiver.QuiverItem;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public abstract class PlayerInventoryQuiverMixin {
    @Shadow
    @Final
    public class_1657 field_7546;

    @Inject(method = "method_7394(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true)
    private void bribezo$routePickedArrowsToQuiver(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.method_7960() || !QuiverItem.isSupportedArrow(stack)) {
            return;
        }

        if (field_7546.method_73183().method_8608()) {
            return;
        }

        if (field_7546.method_68878()) {
            return;
        }

        class_1661 inventory = (class_1661) (Object) this;
        // The count before insertion lets the later check tell whether any arrows were absorbed,
        // even when some remain.
        int count = stack.method_7947();
        class_1799 selectedQuiver = QuiverItem.getSelectedQuiver(inventory);
        if (!selectedQuiver.method_7960()) {
            QuiverItem.insertArrows(selectedQuiver, stack);
        }

        if (!stack.method_7960()) {
            int selectedSlot = inventory.method_67532();
            for (int slot = 0; slot < inventory.method_67533().size(); slot++) {
                // The selected slot is skipped because its quiver, if any, was already filled
                // above.
                if (slot == selectedSlot) {
                    continue;
                }

                class_1799 quiverStack = QuiverItem.getQuiverAtMainSlot(inventory, slot);
                if (quiverStack.method_7960()) {
                    continue;
                }

                // insertArrows shrinks the passed stack in place, which is why the loop and the
                // checks after it read stack again.
                QuiverItem.insertArrows(quiverStack, stack);
                if (stack.method_7960()) {
                    break;
                }
            }
        }

        // Any arrows absorbed mark the inventory dirty and tell an open screen; only a fully
        // absorbed stack cancels with true.
        if (stack.method_7947() < count) {
            QuiverItem.syncScreenAfterInventoryInteraction(field_7546);
        }
        if (stack.method_7960()) {
            cir.setReturnValue(true);
        }
    }
}
