/*
 * Makes class_3803.method_58070 return GrindstoneBookExtraction.getOutput when that output is
 * non-empty. An empty output lets the original method compute the result.
 */
package com.bribezo.mixin;

import com.bribezo.grindstone.GrindstoneBookExtraction;

import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3803.class)
public abstract class GrindstoneScreenHandlerMixin {
    @Inject(method = "method_58070", at = @At("HEAD"), cancellable = true)
    private void bribezo$extractEnchantmentsToBook(class_1799 firstInput, class_1799 secondInput, CallbackInfoReturnable<class_1799> cir) {
        class_1799 output = GrindstoneBookExtraction.getOutput(firstInput, secondInput);
        // An empty stack is the no-extraction signal, so getOutput must return an empty stack, not
        // null, for ordinary inputs.
        if (!output.method_7960()) {
            cir.setReturnValue(output);
        }
    }
}
