// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): what a server
// player's clicks do, firing the Fabric events where Fabric hooks them: using an item or a block
// (UseBlockCallback), breaking a block (PlayerBlockBreakEvents.AFTER), and left clicks on a block or
// an entity (AttackBlockCallback, AttackEntityCallback, then the player's attack).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 player;
    /** Whether the game mode is spectator. */
    public boolean spectator;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Uses the stack in the hand: the item's own use. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (stack.method_7960()) {
            return class_1269.field_5811;
        }
        return stack.method_7909().method_7836(world, player, hand);
    }

    /** A right click on a block: the event, then the block's use with the item and without, then placing a held block. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) {
            return result;
        }
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        if (spectator) {
            // a spectator only opens the screen the block offers
            class_3908 factory = state.method_26204().method_17454(state, world, pos);
            if (factory == null) {
                return class_1269.field_5811;
            }
            player.method_17355(factory);
            return class_1269.field_5812;
        }
        if (!player.method_5715() || stack.method_7960()) {
            if (!stack.method_7960()) {
                result = state.method_26204().method_55765(stack, state, world, pos, player, hand, hit);
                if (result != class_1269.field_5811) {
                    return result;
                }
            }
            result = state.method_26204().method_55766(state, world, pos, player, hit);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        if (stack.method_7909() instanceof class_1747 blockItem) {
            return blockItem.method_7712(new class_1750(player, hand, stack, hit));
        }
        return class_1269.field_5811;
    }

    /** Breaks the block at pos; the AFTER event sees the state and block entity it had. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_73183();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (state.method_26215() || !world.method_22352(pos, false)) {
            return false;
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        return true;
    }

    /** A left click on a block. */
    public class_1269 attackBlock(class_2338 pos, class_2350 direction) {
        return AttackBlockCallback.EVENT.invoker().interact(player, player.method_73183(), class_1268.field_5808, pos, direction);
    }

    /** A left click on an entity. */
    public class_1269 attackEntity(class_1297 entity) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, player.method_73183(), class_1268.field_5808, entity, new class_3966(entity));
        if (result == class_1269.field_5811) {
            player.attack(entity);
        }
        return result;
    }
}
