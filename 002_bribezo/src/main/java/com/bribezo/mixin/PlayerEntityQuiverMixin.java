/*
 * Takes over method_18808 for a class_1811 weapon and returns an arrow stored in a quiver in the
 * player's inventory. The weapon's method_19268 predicate finds the first quiver slot holding a
 * compatible arrow, then the preferred compatible slot inside that quiver. That slot is saved as
 * the quiver's selected slot. The returned virtual projectile carries the inventory slot, the
 * arrow slot and the quiver id, so the later consuming step can locate the quiver again.
 */
package com.bribezo.mixin;

import com.bribezo.quiver.QuiverItem;

import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityQuiverMixin {
    @Inject(method = "method_18808", at = @At("HEAD"), cancellable = true)
    private void bribezo$useQuiverProjectile(class_1799 weaponStack, CallbackInfoReturnable<class_1799> cir) {
        if (weaponStack.method_7960() || !(weaponStack.method_7909() instanceof class_1811 rangedWeaponItem)) {
            return;
        }

        class_1657 player = (class_1657) (Object) this;
        class_1661 inventory = player.method_31548();
        Predicate<class_1799> projectilePredicate = rangedWeaponItem.method_19268();

        int quiverInventorySlot = QuiverItem.findFirstQuiverWithCompatibleArrow(inventory, projectilePredicate);
        // Each failed lookup returns without setting a value, so the normal method_18808 search
        // runs unchanged.
        if (quiverInventorySlot < 0) {
            return;
        }

        class_1799 quiverStack = QuiverItem.getQuiverAtMainSlot(inventory, quiverInventorySlot);
        if (quiverStack.method_7960()) {
            return;
        }

        int arrowSlot = QuiverItem.findPreferredCompatibleArrowSlot(quiverStack, projectilePredicate);
        if (arrowSlot < 0) {
            return;
        }

        class_1799 arrowStack = QuiverItem.getArrowInSlot(quiverStack, arrowSlot);
        if (arrowStack.method_7960()) {
            return;
        }

        QuiverItem.setSelectedArrowSlot(quiverStack, arrowSlot);
        // The id is created here if missing, so the consumer can still find the quiver by id after
        // it has moved to another slot.
        String quiverId = QuiverItem.getOrCreateQuiverId(quiverStack);
        cir.setReturnValue(QuiverItem.createVirtualProjectile(arrowStack, quiverInventorySlot, arrowSlot, quiverId));
    }
}
