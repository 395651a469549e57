// Stand-in for Minecraft's Slot (intermediary class_1735): one inventory slot shown in a screen
// handler at (x, y).
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int x;
    public final int y;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /**
     * This is empty in this stub. Minecraft's Slot takes the count that a quick move removed
     * (original minus new) and, if that is above zero, reports it as crafted.
     */
    public void method_7670(class_1799 newStack, class_1799 originalStack) {
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_32754(class_1657 player) {
        return method_7674(player);
    }

    public int method_7676(class_1799 stack) {
        return Math.min(field_7871.method_5444(), stack.method_7914());
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_53512(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        field_7871.method_5431();
    }

    /** Takes up to min(min, max) items, if the player may take them. */
    public class_1799 method_32753(int min, int max, class_1657 player) {
        if (!method_7674(player)) {
            return class_1799.field_8037;
        }
        // Minecraft refuses a take below the slot's full count when method_32754 is false, but
        // this stub never asks it.
        class_1799 taken = field_7871.method_5434(index, Math.min(min, max));
        if (!taken.method_7960()) {
            method_7667(player, taken);
        }
        return taken;
    }

    /** Puts as much of the stack here as fits; returns what is left. */
    public class_1799 method_32756(class_1799 stack) {
        if (stack.method_7960() || !method_7680(stack)) {
            return stack;
        }
        class_1799 current = method_7677();
        int room = method_7676(stack) - current.method_7947();
        int moved = Math.min(stack.method_7947(), room);
        if (moved <= 0) {
            return stack;
        }
        if (current.method_7960()) {
            method_53512(stack.method_7971(moved));
        } else if (class_1799.method_31577(current, stack)) {
            stack.method_7934(moved);
            current.method_7933(moved);
            method_53512(current);
        }
        return stack;
    }
}
