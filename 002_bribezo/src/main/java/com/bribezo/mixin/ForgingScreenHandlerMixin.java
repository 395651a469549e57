/*
 * Keeps the two input slots of field_22480 in a class_1706 handler mirrored into the
 * PersistentAnvilBlockEntity at the handler's position. Each method_7609 call for field_22480
 * stores the current stacks, with a lone second stack moved to the first position. At the start of
 * method_7595 the stacks are stored once more. When that succeeds, both slots are emptied while
 * bribezo$closingPersistentAnvil is set. The TAIL hook clears the flag and calls release(this).
 * Stores happen only on a world whose method_8608 is false and only while isHeldBy(this) holds.
 */
package com.bribezo.mixin;

import com.bribezo.anvil.PersistentAnvilBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4861.class)
public abstract class ForgingScreenHandlerMixin {
    @Shadow
    protected class_1263 field_22480;

    @Shadow
    @Final
    protected class_3914 field_22481;

    /**
     * True only between emptying the slots in the HEAD hook of method_7595 and its TAIL hook.
     */
    @Unique
    private boolean bribezo$closingPersistentAnvil;

    @Inject(method = "method_7609", at = @At("TAIL"))
    private void bribezo$syncPersistentAnvilInventory(class_1263 inventory, CallbackInfo ci) {
        // The class_4861 target covers other handler types, and only class_1706 is handled.
        if (!((Object) this instanceof class_1706)) {
            return;
        }
        // Skips changes to any other inventory, and any that arrive while the close hook empties
        // the slots, so the stored stacks are not replaced with empty ones.
        if (inventory != this.field_22480 || this.bribezo$closingPersistentAnvil) {
            return;
        }

        // method_17393 runs the lambda with the world and pos when it has them, and returns
        // nothing.
        this.field_22481.method_17393((world, pos) -> {
            if (world.method_8608()) {
                return;
            }

            // Only the screen that holds the anvil's inputs stores them.
            PersistentAnvilBlockEntity blockEntity = PersistentAnvilBlockEntity.getOrCreate(world, pos);
            if (blockEntity == null || !blockEntity.isHeldBy(this)) {
                return;
            }

            class_1799 first = this.field_22480.method_5438(0);
            class_1799 second = this.field_22480.method_5438(1);

            // Keeps stored stacks packed to the front: slot 0 empty with a sword in slot 1 is
            // stored as (sword, empty).
            if (first.method_7960() && !second.method_7960()) {
                first = second;
                second = class_1799.field_8037;
            }

            blockEntity.setStoredStacks(first, second);
        });
    }

    @Inject(method = "method_7595", at = @At("HEAD"))
    private void bribezo$keepInputsOnAnvil(class_1657 player, CallbackInfo ci) {
        if (!((Object) this instanceof class_1706)) {
            return;
        }

        // Stays false, the fallback given to method_17396, on a client world, when no block
        // entity is obtained or when another screen holds its inputs. The slots are then left
        // untouched.
        boolean stored = this.field_22481.method_17396((world, pos) -> {
            if (world.method_8608()) {
                return false;
            }

            // Same checks as the sync hook. A failed one returns false, so the slots keep their
            // stacks.
            PersistentAnvilBlockEntity blockEntity = PersistentAnvilBlockEntity.getOrCreate(world, pos);
            if (blockEntity == null || !blockEntity.isHeldBy(this)) {
                return false;
            }

            class_1799 first = this.field_22480.method_5438(0);
            class_1799 second = this.field_22480.method_5438(1);

            // Same packing as the sync hook, so both paths store stacks in the same order.
            if (first.method_7960() && !second.method_7960()) {
                first = second;
                second = class_1799.field_8037;
            }

            blockEntity.setStoredStacks(first, second);
            return true;
        }, false);

        // Nothing was stored, so the slots must keep their stacks.
        if (!stored) {
            return;
        }

        // Set before the slots are cleared, so the method_7609 hook sees it for these two writes.
        this.bribezo$closingPersistentAnvil = true;
        // The slots are emptied only after a successful store, so the stacks are never dropped
        // from both places at once.
        this.field_22480.method_5447(0, class_1799.field_8037);
        this.field_22480.method_5447(1, class_1799.field_8037);
    }

    /**
     * Always resets the flag, including when the HEAD hook returned early, and lets the next screen
     * hold the inputs.
     */
    @Inject(method = "method_7595", at = @At("TAIL"))
    private void bribezo$finishClose(class_1657 player, CallbackInfo ci) {
        this.bribezo$closingPersistentAnvil = false;
        // Uses get rather than getOrCreate, so closing never creates a block entity, and it has no
        // method_8608 check, unlike the other hooks.
        this.field_22481.method_17393((world, pos) -> {
            PersistentAnvilBlockEntity blockEntity = PersistentAnvilBlockEntity.get(world, pos);
            if (blockEntity != null) {
                blockEntity.release(this);
            }
        });
    }
}
