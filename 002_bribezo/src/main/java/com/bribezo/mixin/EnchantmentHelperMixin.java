/*
 * Changes which items each enchantment accepts and which enchantments may combine. The
 * compatibility check method_60033 is answered before its original body for every pair. Both item
 * checks, method_60046 and method_8192, pass the stack to bribezo$getRestrictionResult. That
 * method reads the enchantment's translation key from its description and matches it against a
 * fixed table of item and tag predicates. A key missing from the table, or a description that is
 * not translatable text, yields null, and the original check then runs unchanged.
 */
package com.bribezo.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2588;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_7417;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentHelperMixin {

    /**
     * Treat every pair of different enchantments as compatible with each other.
     */
    @Inject(method = "method_60033", at = @At("HEAD"), cancellable = true)
    private static void bribezo$allowAllCombinations(
            class_6880<class_1887> first,
            class_6880<class_1887> second,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // This cancels at HEAD, so the original compatibility check never runs for any pair. An
        // enchantment paired with itself stays incompatible, so an offer cannot roll it twice.
        cir.setReturnValue(!first.equals(second));
    }

    /**
     * Override whether an item supports this enchantment, using the custom
     * per-enchantment item rules when one exists.
     */
    @Inject(method = "method_60046", at = @At("HEAD"), cancellable = true)
    private void bribezo$customSupportedItems(class_1799 itemStack, CallbackInfoReturnable<Boolean> cir) {
        // Null means this enchantment has no rule, so the callback is not cancelled and the
        // original method decides.
        Boolean overrideAllowed = this.bribezo$getRestrictionResult(itemStack);
        if (overrideAllowed != null) {
            cir.setReturnValue(overrideAllowed);
        }
    }

    /**
     * Override whether an item is acceptable for this enchantment, using the
     * custom per-enchantment item rules when one exists.
     */
    @Inject(method = "method_8192", at = @At("HEAD"), cancellable = true)
    private void bribezo$customAcceptableItems(class_1799 itemStack, CallbackInfoReturnable<Boolean> cir) {
        // This uses the same lookup as the other item check, so both answer the same way for
        // listed enchantments.
        Boolean overrideAllowed = this.bribezo$getRestrictionResult(itemStack);
        if (overrideAllowed != null) {
            cir.setReturnValue(overrideAllowed);
        }
    }

    /**
     * Returns true/false to override restriction, or null to let normal logic run.
     */
    @Unique
    @Nullable
    private Boolean bribezo$getRestrictionResult(class_1799 stack) {
        // Matching depends on the exact key string; a literal, non-translatable description drops
        // back to the original logic.
        String enchantmentKey = this.bribezo$getTranslationKey();
        if (enchantmentKey == null) return null;

        // Matching is exact and case-sensitive. Unbreaking and mending return true for every
        // stack, including stacks the original check would reject.
        return switch (enchantmentKey) {
            // Any item, regardless of type
            case "enchantment.minecraft.unbreaking",
                 "enchantment.minecraft.mending"
                -> true;

            // Weapons/tools
            case "enchantment.minecraft.sharpness"
                -> EnchantmentHelperMixin.bribezo$isSwordAxeSpearTrident(stack);

            // This requires the sword or spear tag, so unlike sharpness, axes and tridents fail.
            case "enchantment.minecraft.knockback",
                 "enchantment.minecraft.fire_aspect"
                -> EnchantmentHelperMixin.bribezo$isSwordOrSpear(stack);

            // Only the spear tag passes.
            case "enchantment.minecraft.lunge"
                -> EnchantmentHelperMixin.bribezo$isSpear(stack);

            // Looting accepts the smite-family set plus the two bow-or-crossbow items, the
            // broadest weapon rule in the table.
            case "enchantment.minecraft.looting"
                -> EnchantmentHelperMixin.bribezo$isLootingWeapon(stack);

            // This is the only key outside the minecraft namespace, and it accepts the axe tag
            // alone.
            case "enchantment.bribezo.cleaving"
                -> EnchantmentHelperMixin.bribezo$isAxe(stack);

            // Breach combines a tag test for swords with an exact item test for the mace.
            case "enchantment.minecraft.breach"
                -> EnchantmentHelperMixin.bribezo$isSword(stack)
                || EnchantmentHelperMixin.bribezo$isMace(stack);

            case "enchantment.minecraft.sweeping_edge"
                -> EnchantmentHelperMixin.bribezo$isSword(stack);

            // Only an exact match on field_49814 passes.
            case "enchantment.minecraft.density",
                 "enchantment.minecraft.wind_burst"
                -> EnchantmentHelperMixin.bribezo$isMace(stack);

            // All three accept only the single item field_8547.
            case "enchantment.minecraft.loyalty",
                 "enchantment.minecraft.riptide",
                 "enchantment.minecraft.channeling"
                -> EnchantmentHelperMixin.bribezo$isTrident(stack);

            // A stack passes if it matches any one of sword, axe, mace, spear or trident.
            case "enchantment.minecraft.smite",
                 "enchantment.minecraft.bane_of_arthropods",
                 "enchantment.minecraft.impaling"
                -> EnchantmentHelperMixin.bribezo$isSmiteFamilyWeapon(stack);

            // These use the same bow-or-crossbow rule as power and the others further down.
            case "enchantment.minecraft.piercing",
                 "enchantment.minecraft.quick_charge"
                -> EnchantmentHelperMixin.bribezo$isBowOrCrossbow(stack);

            // Only field_8399 passes, one of the two items bribezo$isBowOrCrossbow accepts, so
            // multishot is narrower than piercing.
            case "enchantment.minecraft.multishot"
                -> stack.method_31574(class_1802.field_8399);

            // Bows and Crossbows
            case "enchantment.minecraft.power",
                 "enchantment.minecraft.flame",
                 "enchantment.minecraft.punch",
                 "enchantment.minecraft.infinity"
                -> EnchantmentHelperMixin.bribezo$isBowOrCrossbow(stack);

            // The mining tags include field_42612, which bribezo$isAxe also tests, so an axe
            // qualifies here as well as for cleaving.
            case "enchantment.minecraft.efficiency",
                 "enchantment.minecraft.fortune",
                 "enchantment.minecraft.silk_touch"
                -> EnchantmentHelperMixin.bribezo$isMiningTool(stack);

            // Armor (various pieces)
            case "enchantment.minecraft.protection",
                 "enchantment.minecraft.fire_protection",
                 "enchantment.minecraft.blast_protection",
                 "enchantment.minecraft.projectile_protection",
                 "enchantment.minecraft.thorns"
                -> EnchantmentHelperMixin.bribezo$isArmor(stack);

            // A key may appear in only one case label, or the switch will not compile. This group
            // and the depth_strider group below both resolve to the boots tag.
            case "enchantment.minecraft.feather_falling",
                 "enchantment.minecraft.soul_speed"
                -> EnchantmentHelperMixin.bribezo$isBoots(stack);

            // This requires tag field_48297, the first of the four tags bribezo$isArmor tests.
            case "enchantment.minecraft.respiration",
                 "enchantment.minecraft.aqua_affinity"
                -> EnchantmentHelperMixin.bribezo$isHelmet(stack);

            // This is the second group tested against the same boots tag, field_48294.
            case "enchantment.minecraft.depth_strider",
                 "enchantment.minecraft.frost_walker"
                -> EnchantmentHelperMixin.bribezo$isBoots(stack);

            // This requires tag field_48295 only.
            case "enchantment.minecraft.swift_sneak"
                -> EnchantmentHelperMixin.bribezo$isLeggings(stack);

            // Any key not listed above returns null and defers to the original check.
            default -> null;
        };
    }

    @Unique
    @Nullable
    private String bribezo$getTranslationKey() {
        // The double cast through Object is needed because the mixin class is not a class_1887 at
        // compile time; at runtime this is the target instance.
        class_7417 content = ((class_1887)(Object)this).comp_2686().method_10851();
        // Only translatable content carries a key; any other content type returns null, which
        // disables every override.
        if (content instanceof class_2588 translatableTextContent) {
            return translatableTextContent.method_11022();
        }
        return null;
    }

    @Unique
    private static boolean bribezo$isTrident(class_1799 stack) {
        // The item helpers test one exact item with method_31574, while the tag helpers use
        // method_31573.
        return stack.method_31574(class_1802.field_8547);
    }

    @Unique
    private static boolean bribezo$isMace(class_1799 stack) {
        return stack.method_31574(class_1802.field_49814);
    }

    @Unique
    private static boolean bribezo$isBowOrCrossbow(class_1799 stack) {
        // True for either of two exact items, field_8102 or field_8399.
        return stack.method_31574(class_1802.field_8102) || stack.method_31574(class_1802.field_8399);
    }

    @Unique
    private static boolean bribezo$isSword(class_1799 stack) {
        // Any stack carrying tag field_42611 counts, with no item list.
        return stack.method_31573(class_3489.field_42611);
    }

    @Unique
    private static boolean bribezo$isAxe(class_1799 stack) {
        return stack.method_31573(class_3489.field_42612);
    }

    @Unique
    private static boolean bribezo$isSpear(class_1799 stack) {
        return stack.method_31573(class_3489.field_63257);
    }

    @Unique
    private static boolean bribezo$isSwordOrSpear(class_1799 stack) {
        return EnchantmentHelperMixin.bribezo$isSword(stack) || EnchantmentHelperMixin.bribezo$isSpear(stack);
    }

    @Unique
    private static boolean bribezo$isSwordAxeSpearTrident(class_1799 stack) {
        return EnchantmentHelperMixin.bribezo$isSword(stack)
            || EnchantmentHelperMixin.bribezo$isAxe(stack)
            || EnchantmentHelperMixin.bribezo$isSpear(stack)
            || EnchantmentHelperMixin.bribezo$isTrident(stack);
    }

    @Unique
    private static boolean bribezo$isMiningTool(class_1799 stack) {
        // A stack passes if it has any one of four tags, including the axe tag field_42612.
        return stack.method_31573(class_3489.field_42614)
            || stack.method_31573(class_3489.field_42612)
            || stack.method_31573(class_3489.field_42615)
            || stack.method_31573(class_3489.field_42613);
    }

    @Unique
    private static boolean bribezo$isHelmet(class_1799 stack) {
        return stack.method_31573(class_3489.field_48297);
    }

    @Unique
    private static boolean bribezo$isArmor(class_1799 stack) {
        // This is the union of field_48297, field_48296, field_48295 and field_48294. The helmet,
        // leggings and boots helpers each test one of these.
        return stack.method_31573(class_3489.field_48297)
            || stack.method_31573(class_3489.field_48296)
            || stack.method_31573(class_3489.field_48295)
            || stack.method_31573(class_3489.field_48294);
    }

    @Unique
    private static boolean bribezo$isBoots(class_1799 stack) {
        return stack.method_31573(class_3489.field_48294);
    }

    @Unique
    private static boolean bribezo$isLeggings(class_1799 stack) {
        return stack.method_31573(class_3489.field_48295);
    }

    @Unique
    private static boolean bribezo$isSmiteFamilyWeapon(class_1799 stack) {
        // This checks five weapon kinds; bribezo$isSwordAxeSpearTrident is the same set without
        // the mace.
        return EnchantmentHelperMixin.bribezo$isSword(stack)
            || EnchantmentHelperMixin.bribezo$isAxe(stack)
            || EnchantmentHelperMixin.bribezo$isMace(stack)
            || EnchantmentHelperMixin.bribezo$isSpear(stack)
            || EnchantmentHelperMixin.bribezo$isTrident(stack);
    }

    @Unique
    private static boolean bribezo$isLootingWeapon(class_1799 stack) {
        // A superset of the smite family that adds the two bow-or-crossbow items.
        return EnchantmentHelperMixin.bribezo$isSmiteFamilyWeapon(stack) || EnchantmentHelperMixin.bribezo$isBowOrCrossbow(stack);
    }
}
