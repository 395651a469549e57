// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): the slots of an open screen,
// the stack on the cursor, and slot clicks.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** The 27 main slots (inventory 9-35) in three rows, then the hotbar (0-8) 58 below top. */
    protected void method_61624(class_1263 playerInventory, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                method_7621(new class_1735(playerInventory, column + row * 9 + 9, left + column * 18, top + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new class_1735(playerInventory, column, left + column * 18, top + 58));
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    /** Syncing to clients; the stand-in has none. */
    public void method_7623() {
    }

    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return true;
    }

    /**
     * Checks only the block, unlike Minecraft, which also requires the player to be within reach
     * of its position.
     */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17396((world, pos) -> world.method_8320(pos).method_27852(block), true);
    }

    /** A slot click: a pickup runs the items' own click handling first, then takes or places stacks. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // An index outside the slots does nothing, unlike Minecraft, where -999 drops the cursor
        // stack.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        // Only shift-clicks get their own handling here; swap, throw, clone, drag and pickup-all
        // clicks fall through to the pickup code below, unlike Minecraft.
        if (actionType == class_1713.field_7794) {
            // a shift-click moves the slot's stack again while what moved matches what is left
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 slotStack = slot.method_7677();
        class_5536 clickType = button == 0 ? class_5536.field_27013 : class_5536.field_27014;
        class_5630 cursor = new class_5630() {
            @Override
            public class_1799 get() {
                return cursorStack;
            }

            @Override
            public boolean method_32332(class_1799 stack) {
                cursorStack = stack;
                return true;
            }
        };
        if (cursorStack.method_7909().method_31565(cursorStack, slot, clickType, player)
                || slotStack.method_7909().method_31566(slotStack, cursorStack, slot, clickType, player, cursor)) {
            return;
        }
        if (cursorStack.method_7960()) {
            if (slotStack.method_7960()) {
                return;
            }
            int amount = button == 0 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
            cursorStack = slot.method_32753(amount, amount, player);
        } else {
            // Puts the cursor stack into the slot without swapping, unlike Minecraft, which swaps
            // the two stacks when they cannot merge and the slot accepts the cursor's.
            cursorStack = slot.method_32756(cursorStack);
        }
    }

    /** Moves the stack into slots start..end-1 (backwards when fromLast), merging first. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 target = slot.method_7677();
                if (pass == 0 ? target.method_7960() || !class_1799.method_31577(stack, target) || !stack.method_7946()
                        : !target.method_7960() || !slot.method_7680(stack)) {
                    continue;
                }
                int room = slot.method_7676(stack) - target.method_7947();
                int amount = Math.min(stack.method_7947(), room);
                if (amount <= 0) {
                    continue;
                }
                if (pass == 0) {
                    stack.method_7934(amount);
                    target.method_7933(amount);
                    slot.method_7668();
                } else {
                    slot.method_53512(stack.method_7971(amount));
                }
                moved = true;
            }
        }
        return moved;
    }

    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5441(i);
            if (!stack.method_7960()) {
                player.method_31548().method_7398(stack);
            }
        }
    }
}
