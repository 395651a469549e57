// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): a server
// player's uses of items.
package net.minecraft;

public class class_3225 {
    protected final class_3222 player;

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
}
