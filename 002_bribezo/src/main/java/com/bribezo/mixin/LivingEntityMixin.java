package com.bribezo.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Unique
    private static final class_2960 BRIBEZO_CLEAVING_ID = class_2960.method_60655("bribezo", "cleaving");

    /**
     * Runs at RETURN, so the original value is known and the bonus is added on top of it.
     */
    @Inject(method = "method_67125", at = @At("RETURN"), cancellable = true)
    private void bribezo$extendShieldDisableFromCleaving(CallbackInfoReturnable<Float> cir) {
        // Adds to method_67125's result a bonus from the highest bribezo:cleaving level on the
        // stack from method_59958.
        class_1309 self = (class_1309) (Object) this;
        class_1799 weapon = self.method_59958();
        if (weapon.method_7960()) {
            return;
        }

        int cleavingLevel = bribezo$getEnchantmentLevel(weapon, BRIBEZO_CLEAVING_ID);
        if (cleavingLevel <= 0) {
            return;
        }

        // Capped at level 3: level 2 adds 1.0, and level 5 adds min(5, 3) * 0.5 = 1.5.
        float bonusSeconds = Math.min(cleavingLevel, 3) * 0.5F;
        cir.setReturnValue(cir.getReturnValue() + bonusSeconds);
    }

    @Unique
    private static int bribezo$getEnchantmentLevel(class_1799 stack, class_2960 enchantmentId) {
        // A one-element array so the lambda can update the running maximum.
        final int[] highestLevel = {0};
        class_1890.method_8220(stack, (entry, level) -> {
            // Keeps the highest matching level, so 0 comes back when the stack has no such entry.
            if (entry.method_40226(enchantmentId) && level > highestLevel[0]) {
                highestLevel[0] = level;
            }
        });
        return highestLevel[0];
    }
}
