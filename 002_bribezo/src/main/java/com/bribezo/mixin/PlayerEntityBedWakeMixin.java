/*
 * Runs at the end of method_7358 on the player. Only when method_8608 is false, it calls
 * method_6025 with 10.0F and then removes each effect whose method_18792 equals
 * class_4081.field_18272.
 */
package com.bribezo.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_4081;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityBedWakeMixin {
    @Inject(method = "method_7358(ZZ)V", at = @At("TAIL"))
    private void bribezo$healAndCleanseOnWake(boolean skipSleepTimer, boolean updateSleepingPlayers, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_73183().method_8608()) {
            return;
        }

        player.method_6025(10.0F);

        // Matching effects are collected first and removed in a second loop, so method_6016 never
        // changes the collection returned by method_6026 while it is being iterated.
        List<class_6880<class_1291>> harmfulEffects = new ArrayList<>();
        for (class_1293 instance : player.method_6026()) {
            if (instance.method_5579().comp_349().method_18792() == class_4081.field_18272) {
                harmfulEffects.add(instance.method_5579());
            }
        }

        for (class_6880<class_1291> effect : harmfulEffects) {
            player.method_6016(effect);
        }
    }
}
