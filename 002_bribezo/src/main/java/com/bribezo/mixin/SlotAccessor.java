/*
 * Gives read access to the field_7871 of class_1735 through a generated accessor method.
 */
package com.bribezo.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1735.class)
public interface SlotAccessor {
    @Accessor("field_7871")
    class_1263 bribezo$getInventory();
}
