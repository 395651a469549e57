/*
 * Takes over method_57391 when the projectile is a virtual one from the quiver lookup, so the ammo
 * comes from the quiver instead of the inventory. The ammo use starts at 1 and is passed through
 * class_1890.method_60129. This happens only when multishot is false, method_56992 is false and
 * the shooter's world is a class_3218; otherwise the ammo use stays 0. Each failure returns
 * class_1799.field_8037 and does not fall back to the normal code.
 */
package com.bribezo.mixin;

import com.bribezo.quiver.QuiverItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_3902;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1811.class)
public abstract class RangedWeaponItemQuiverMixin {
    @Inject(method = "method_57391", at = @At("HEAD"), cancellable = true)
    private static void bribezo$consumeQuiverProjectile(
            class_1799 weaponStack,
            class_1799 projectileStack,
            class_1309 shooter,
            boolean multishot,
            CallbackInfoReturnable<class_1799> cir
    ) {
        if (!QuiverItem.isVirtualProjectile(projectileStack)) {
            return;
        }

        int ammoUse = 0;
        if (!multishot && !shooter.method_56992() && shooter.method_73183() instanceof class_3218 serverWorld) {
            ammoUse = class_1890.method_60129(serverWorld, weaponStack, projectileStack, 1);
        }

        if (ammoUse > projectileStack.method_7947()) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        // When no ammo is spent, a single unmarked copy tagged with class_9334.field_49642 is
        // returned, and the quiver is left unchanged.
        if (ammoUse == 0) {
            class_1799 intangible = QuiverItem.clearVirtualProjectileMarker(projectileStack.method_46651(1));
            intangible.method_57379(class_9334.field_49642, class_3902.field_17274);
            cir.setReturnValue(intangible);
            return;
        }

        if (!(shooter instanceof class_1657 player)) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        int quiverInventorySlot = QuiverItem.getVirtualInventorySlot(projectileStack);
        int quiverArrowSlot = QuiverItem.getVirtualArrowSlot(projectileStack);

        // The slot recorded at selection is tried first. If it no longer holds a quiver, the
        // quiver id stored in the projectile is used to find the quiver elsewhere in the main
        // inventory.
        class_1799 quiverStack = QuiverItem.getQuiverAtMainSlot(player.method_31548(), quiverInventorySlot);
        if (quiverStack.method_7960()) {
            String quiverId = QuiverItem.getVirtualQuiverId(projectileStack);
            int resolvedSlot = QuiverItem.findQuiverMainSlotById(player.method_31548(), quiverId);
            quiverStack = QuiverItem.getQuiverAtMainSlot(player.method_31548(), resolvedSlot);
            quiverInventorySlot = resolvedSlot;
        }

        if (quiverStack.method_7960()) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        class_1799 storedArrow = QuiverItem.getArrowInSlot(quiverStack, quiverArrowSlot);
        // If the stored stack is empty or holds fewer arrows than ammoUse, nothing is consumed and
        // an empty stack is returned. For example, an ammoUse of 2 against 1 stored arrow fails
        // here.
        if (storedArrow.method_7960() || ammoUse > storedArrow.method_7947()) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        int consumed = QuiverItem.consumeFromQuiver(quiverStack, quiverArrowSlot, ammoUse);
        if (consumed < ammoUse) {
            cir.setReturnValue(class_1799.field_8037);
            return;
        }

        cir.setReturnValue(QuiverItem.clearVirtualProjectileMarker(storedArrow.method_46651(ammoUse)));
    }
}
