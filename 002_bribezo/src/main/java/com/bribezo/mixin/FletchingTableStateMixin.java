package com.bribezo.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class FletchingTableStateMixin {
    @Shadow
    public abstract class_2248 method_26204();

    /**
     * Forces method_31709 to true for field_16331 only; other blocks keep the original result.
     * This pairs with the provider mixin, which creates an entity for that block alone.
     */
    @Inject(method = "method_31709", at = @At("HEAD"), cancellable = true)
    private void bribezo$allowFletchingBlockEntity(CallbackInfoReturnable<Boolean> cir) {
        if (this.method_26204() == class_2246.field_16331) {
            cir.setReturnValue(true);
        }
    }
}
