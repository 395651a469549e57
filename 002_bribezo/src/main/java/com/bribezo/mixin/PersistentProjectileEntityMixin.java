/*
 * After class_1665 handles a block hit (method_24920) or an entity hit (method_7454), a class_1667
 * on a class_3218 world whose stack has potion contents passing method_57405 spawns a class_1295
 * at the hit. A block hit uses the hit position, and an entity hit uses the target's position. The
 * arrow's stack is then replaced with field_8107 through method_57313.
 */
package com.bribezo.mixin;

import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {
    @Shadow
    protected abstract void method_57313(class_1799 stack);

    @Inject(method = "method_24920", at = @At("TAIL"))
    private void bribezo$spawnLingeringOnBlockHit(class_3965 hitResult, CallbackInfo ci) {
        bribezo$spawnTippedArrowLingeringCloud(hitResult.method_17784().field_1352, hitResult.method_17784().field_1351, hitResult.method_17784().field_1350);
    }

    @Inject(method = "method_7454", at = @At("TAIL"))
    private void bribezo$spawnLingeringOnEntityHit(class_3966 hitResult, CallbackInfo ci) {
        class_1297 target = hitResult.method_17782();
        bribezo$spawnTippedArrowLingeringCloud(target.method_23317(), target.method_23318(), target.method_23321());
    }

    @Unique
    private void bribezo$spawnTippedArrowLingeringCloud(double x, double y, double z) {
        class_1665 self = (class_1665) (Object) this;
        // Only class_1667 projectiles go on, even though both hooks run for every class_1665.
        if (!(self instanceof class_1667)) {
            return;
        }

        // Spawning needs a class_3218, so any other world stops here.
        if (!(self.method_73183() instanceof class_3218 serverWorld)) {
            return;
        }

        class_1799 arrowStack = self.method_54759();
        // Falls back to class_1844.field_49274 when the component is missing, so potionContents is
        // never null.
        class_1844 potionContents = arrowStack.method_58695(class_9334.field_49651, class_1844.field_49274);
        if (!potionContents.method_57405()) {
            return;
        }

        class_1295 cloud = new class_1295(serverWorld, x, y, z);
        // The owner is copied only when it is a class_1309.
        class_1297 owner = self.method_24921();
        if (owner instanceof class_1309 livingOwner) {
            cloud.method_5607(livingOwner);
        }

        cloud.method_5603(3.0F);
        cloud.method_5609(-0.5F);
        cloud.method_5604(600);
        cloud.method_5595(10);
        // Reads method_5599 and method_5605 after the setters above. If they return 3.0 and 600,
        // this passes -0.005.
        cloud.method_5596(-cloud.method_5599() / cloud.method_5605());
        cloud.method_66652(arrowStack);

        // The cloud is added before the stack changes, so method_66652 has already read the tipped
        // stack.
        serverWorld.method_8649(cloud);
        // Turn the tipped arrow into a plain one so the effect is not applied again
        method_57313(new class_1799(class_1802.field_8107));
    }
}
