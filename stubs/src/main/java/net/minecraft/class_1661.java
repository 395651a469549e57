// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): the player's 36 main slots
// (hotbar 0 to 8 first) and the selected hotbar slot.
package net.minecraft;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;

    /** player */
    public final class_1657 field_7546;
    private final class_2371<class_1799> main = class_2371.method_10213(MAIN_SIZE, class_1799.field_8037);
    private int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** The main stacks. */
    public class_2371<class_1799> method_67533() {
        return main;
    }

    public int method_67532() {
        return selectedSlot;
    }

    public void setSelectedSlot(int slot) {
        this.selectedSlot = slot;
    }

    public class_1799 getSelectedStack() {
        return main.get(selectedSlot);
    }

    /** Puts the stack into matching stacks, then empty slots; shrinks it by what went in. */
    public boolean method_7394(class_1799 stack) {
        return insert(stack);
    }

    /**
     * Fills matching stacks from slot 0 up and returns true only when all of the stack fit, unlike
     * Minecraft, which tries the selected slot first and returns true when any part went in.
     */
    private boolean insert(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        for (int slot = 0; slot < main.size() && !stack.method_7960(); slot++) {
            class_1799 existing = main.get(slot);
            if (!existing.method_7960() && class_1799.method_31577(existing, stack)) {
                int moved = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                if (moved > 0) {
                    existing.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int slot = 0; slot < main.size() && !stack.method_7960(); slot++) {
            if (main.get(slot).method_7960()) {
                main.set(slot, stack.method_7971(stack.method_7914()));
            }
        }
        method_5431();
        return stack.method_7960();
    }

    /** Puts the stack into matching stacks, then empty slots (not through method_7394); what does not fit is dropped at the player. */
    public void method_7398(class_1799 stack) {
        if (!insert(stack) && !stack.method_7960()) {
            class_1264.method_5449(field_7546.method_73183(), field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), stack.method_7971(stack.method_7947()));
        }
    }

    @Override
    public int method_5439() {
        return main.size();
    }

    @Override
    public boolean method_5442() {
        return main.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < main.size() ? main.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return method_5438(slot).method_7971(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        main.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    /**
     * Does nothing, unlike Minecraft, which counts each change.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player == field_7546;
    }
}
