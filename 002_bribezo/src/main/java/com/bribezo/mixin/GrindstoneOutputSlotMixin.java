/*
 * Takes over method_7667 of class_3803$4 when GrindstoneBookExtraction.isExtractionRecipe accepts
 * the two inputs. The source stack gets method_57530 with class_9304.field_49385, and a field_8598
 * that then fails method_58117 becomes field_8529. One book is used up and the original body is
 * cancelled. For other inputs, or an empty book slot, the hook returns early and the original
 * runs.
 */
package com.bribezo.mixin;

import com.bribezo.grindstone.GrindstoneBookExtraction;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_3803;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_3803$4")
public abstract class GrindstoneOutputSlotMixin {
    @Shadow
    @Final
    private class_3803 field_16780;

    @Inject(method = "method_7667", at = @At("HEAD"), cancellable = true)
    private void bribezo$keepEnchantedItemAndSkipXp(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Reads the live input inventory through GrindstoneScreenHandlerAccessor, so changes below
        // act on the handler's slots.
        class_1263 input = ((GrindstoneScreenHandlerAccessor) this.field_16780).bribezo$getInput();
        class_1799 firstInput = input.method_5438(0);
        class_1799 secondInput = input.method_5438(1);
        if (!GrindstoneBookExtraction.isExtractionRecipe(firstInput, secondInput)) {
            return;
        }

        int bookSlot = GrindstoneBookExtraction.getBookSlot(firstInput, secondInput);
        class_1799 bookStack = input.method_5438(bookSlot);
        if (bookStack.method_7960()) {
            return;
        }

        int sourceSlot = GrindstoneBookExtraction.getSourceSlot(firstInput, secondInput);
        // A negative source slot is treated as an empty source, so no slot is written.
        class_1799 sourceStack = sourceSlot >= 0 ? input.method_5438(sourceSlot) : class_1799.field_8037;
        if (!sourceStack.method_7960()) {
            class_1890.method_57530(sourceStack, class_9304.field_49385);
            if (sourceStack.method_31574(class_1802.field_8598) && !class_1890.method_58117(sourceStack)) {
                sourceStack = sourceStack.method_60503(class_1802.field_8529);
            }
            // Written back because method_60503 returns a new stack that replaces the reference.
            input.method_5447(sourceSlot, sourceStack);
        }

        // Takes one book, for example 3 becomes 2.
        bookStack.method_7934(1);
        if (bookStack.method_7960()) {
            // When the last book is used, the slot gets field_8037 explicitly.
            input.method_5447(bookSlot, class_1799.field_8037);
        }

        // Called once, after both slots have changed.
        input.method_5431();
        // Cancelling skips the original method_7667 body for extraction recipes only.
        ci.cancel();
    }
}
