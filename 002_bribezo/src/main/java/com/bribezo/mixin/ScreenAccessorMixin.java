/*
 * Exposes method_37063 of class_437 through an invoker, so outside code can add a child that is a
 * class_364, a class_4068 and a class_6379 at once.
 */
package com.bribezo.mixin;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenAccessorMixin {
    @Invoker("method_37063")
    <T extends class_364 & class_4068 & class_6379> T bribezo$addDrawableChild(T child);
}
