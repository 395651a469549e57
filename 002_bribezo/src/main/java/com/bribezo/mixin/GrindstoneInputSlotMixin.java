/*
 * Makes method_7680 of the inner classes class_3803$2 and class_3803$3 return true for stacks of
 * field_8529 or field_8598.
 */
package com.bribezo.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = {"net/minecraft/class_3803$2", "net/minecraft/class_3803$3"})
public class GrindstoneInputSlotMixin {
    @Inject(method = "method_7680", at = @At("HEAD"), cancellable = true)
    private void bribezo$allowBooksForExtraction(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Only forces true. For any other item the original body still runs and decides.
        if (stack.method_31574(class_1802.field_8529) || stack.method_31574(class_1802.field_8598)) {
            cir.setReturnValue(true);
        }
    }
}
