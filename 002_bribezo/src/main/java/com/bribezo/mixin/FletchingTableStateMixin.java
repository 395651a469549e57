package com.bribezo.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class FletchingTableStateMixin {
    /** Per block class, whether the class itself makes block entities. */
    @Unique
    private static final Map<Class<?>, Boolean> bribezo$OWN_PROVIDERS = new ConcurrentHashMap<>();

    @Shadow
    public abstract class_2248 method_26204();

    /**
     * Forces method_31709 to true for field_16331. This pairs with the provider mixin, which makes
     * every block a class_2343 but creates an entity for that block alone, so any other block keeps
     * the original result: true only when its own class makes block entities.
     */
    @Inject(method = "method_31709", at = @At("HEAD"), cancellable = true)
    private void bribezo$allowFletchingBlockEntity(CallbackInfoReturnable<Boolean> cir) {
        if (this.method_26204() == class_2246.field_16331) {
            cir.setReturnValue(true);
        } else if (!bribezo$OWN_PROVIDERS.computeIfAbsent(this.method_26204().getClass(), block -> bribezo$makesOwnEntities(block))) {
            cir.setReturnValue(false);
        }
    }

    @Unique
    private static boolean bribezo$makesOwnEntities(Class<?> block) {
        try {
            return block.getMethod("method_10123", class_2338.class, class_2680.class).getDeclaringClass() != class_2248.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
