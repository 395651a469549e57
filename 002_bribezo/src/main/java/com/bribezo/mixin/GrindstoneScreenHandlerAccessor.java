/*
 * Exposes class_3803's field_16772 as bribezo$getInput, which GrindstoneOutputSlotMixin uses to
 * read and change the two input stacks.
 */
package com.bribezo.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3803.class)
public interface GrindstoneScreenHandlerAccessor {
    @Accessor("field_16772")
    class_1263 bribezo$getInput();
}
