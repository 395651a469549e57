package com.bribezo.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerInteractionManagerMixin {
    private static final int DURABILITY_PER_XP = 2;

    /**
     * Sneak-using a damaged Mending item spends the player's XP points to repair it
     * and consumes the interaction.
     */
    @Inject(method = "method_14256", at = @At("HEAD"), cancellable = true)
    private void bribezo$repairMendingItemBySneakUse(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        if (!player.method_5715()) {
            return;
        }
        if (stack.method_7960() || !stack.method_7963() || !stack.method_7986()) {
            return;
        }

        if (!bribezo$hasMending(stack)) {
            return;
        }

        // The points the player holds now: those of the levels below field_7520 and the filled part
        // of its bar. field_7495 keeps counting levels spent at a table or an anvil, so it is not used.
        int availableXp = Math.round(player.field_7510 * player.method_7349());
        for (int level = 0; level < player.field_7520; level++) {
            availableXp += level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
        }
        if (availableXp <= 0) {
            return;
        }

        int durabilityMissing = stack.method_7919();
        // Ceiling division: 5 missing durability needs (5 + 1) / 2 = 3 XP, which restores 6. The
        // clamp below keeps damage at 0 rather than -1.
        int xpRequired = (durabilityMissing + DURABILITY_PER_XP - 1) / DURABILITY_PER_XP;
        int xpToSpend = Math.min(availableXp, xpRequired);
        if (xpToSpend <= 0) {
            return;
        }

        int durabilityToRestore = xpToSpend * DURABILITY_PER_XP;
        stack.method_7974(Math.max(0, durabilityMissing - durabilityToRestore));

        // Spend the XP points used for the repair.
        player.method_7255(-xpToSpend);

        // Returning field_52422 ends the interaction here, so the original use of the item does
        // not also run.
        cir.setReturnValue(class_1269.field_52422);
    }

    @Unique
    private static boolean bribezo$hasMending(class_1799 stack) {
        // A one-element array lets the lambda set the flag. Entries at level 0 or below are
        // ignored.
        boolean[] hasMending = new boolean[]{false};
        class_1890.method_8220(stack, (entry, level) -> {
            if (level <= 0) {
                return;
            }

            if (entry.method_40225(class_1893.field_9101)) {
                hasMending[0] = true;
            }
        });
        return hasMending[0];
    }
}
