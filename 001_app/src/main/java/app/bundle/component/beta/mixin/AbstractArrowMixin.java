/*
 * Injects at the start of class_1665's method_24920, which receives a class_3965 hit result, and
 * sets fire in a cell derived from the hit position and face when the arrow qualifies. An arrow
 * qualifies if method_5809 is true or if its method_59958 stack holds minecraft:flame above level
 * 0, read from the enchantment map by reflection. Work happens only on class_3218 levels;
 * startFire first removes a block listed in FireArrowsConfig.blocksBrokenByFireArrows, then lets
 * class_4770 decide whether fire may go there.
 */
package app.bundle.component.beta.mixin;

import app.bundle.component.beta.FireArrowsConfig;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4770;
import net.minecraft.class_6880;
import net.minecraft.class_7922;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class AbstractArrowMixin extends class_1676 {
    protected AbstractArrowMixin(class_1299<? extends class_1676> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "method_24920(Lnet/minecraft/class_3965;)V", at = @At("HEAD"))
    private void onHitBlock(class_3965 hitResult, CallbackInfo info) {
        if (!isFireArrow()) {
            return;
        }

        class_1937 level = method_73183();
        // Any level that is not a class_3218 skips fire placement entirely.
        if (!(level instanceof class_3218)) {
            return;
        }

        class_2338 pos = hitResult.method_17777();
        class_2350 direction = hitResult.method_17780();
        // The target cell comes from the struck position and hit face via method_10093, and the
        // same direction is passed on for the placement check.
        startFire(pos.method_10093(direction), direction, level);
    }

    private boolean isFireArrow() {
        // method_5809 goes first, so the reflective enchantment lookup runs only when it is false.
        if (method_5809()) {
            return true;
        }

        return hasFlameEnchantment(((class_1665) (Object) this).method_59958());
    }

    private void startFire(class_2338 targetPos, class_2350 direction, class_1937 level) {
        // A listed block is removed with method_22352 before the check below, so that check sees
        // the cell after removal.
        if (isReplaceableFireTarget(level.method_8320(targetPos).method_26204())) {
            level.method_22352(targetPos, true);
        }

        if (!class_4770.method_30032(level, targetPos, direction)) {
            return;
        }

        // 11: notify neighbours, send to clients and redraw immediately
        level.method_8652(targetPos, class_4770.method_24416(level, targetPos), 11);
    }

    /**
     * Each call resolves every configured key through the block registry again; an empty list
     * means nothing is ever removed.
     */
    private static boolean isReplaceableFireTarget(class_2248 block) {
        class_7922<class_2248> blockRegistry = class_7923.field_41175;
        for (String blockKey : FireArrowsConfig.blocksBrokenByFireArrows) {
            class_2248 target = blockRegistry.method_63535(class_2960.method_60654(blockKey));
            if (block.equals(target)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasFlameEnchantment(class_1799 weaponItem) {
        if (weaponItem == null || weaponItem.method_7960()) {
            return false;
        }

        class_9304 enchantments = weaponItem.method_58695(class_9334.field_49633, class_9304.field_49385);
        class_2960 flameId = class_2960.method_60654("minecraft:flame");
        // If field_49389 does not hold a Map, the stack is treated as lacking flame.
        Object enchantmentMap = getField(enchantments, "field_49389");
        if (!(enchantmentMap instanceof Map<?, ?> map)) {
            return false;
        }

        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries need a class_6880 key and a numeric level; a flame entry at level 0 or below
            // does not count.
            if (key instanceof class_6880<?> holder && value instanceof Number number) {
                if (holder.method_40226(flameId) && number.intValue() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only fields declared on the exact runtime class are found, and lookup failures surface as a
     * RuntimeException from the hit handler.
     */
    private static Object getField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to read field " + name, e);
        }
    }
}
