/*
 * Makes method_7914 return 16 for stacks of field_8574, field_8436 or field_8150. The check runs
 * at HEAD and skips the original body for those items, while every other item keeps its normal
 * value.
 */
package com.bribezo.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    @Inject(method = "method_7914", at = @At("HEAD"), cancellable = true)
    private void bribezo$makePotionStacksLarger(CallbackInfoReturnable<Integer> cir) {
        // The double cast is needed because the mixin class is not a class_1799 at compile time.
        class_1799 stack = (class_1799) (Object) this;

        if (stack.method_31574(class_1802.field_8574)
                || stack.method_31574(class_1802.field_8436)
                || stack.method_31574(class_1802.field_8150)) {
            cir.setReturnValue(16);
        }
    }
}
