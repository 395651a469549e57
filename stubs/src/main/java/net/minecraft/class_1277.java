// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): a fixed number of stacks;
// every change marks it dirty and tells its listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;
    private final List<Consumer<class_1263>> listeners = new ArrayList<>();

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    public void addListener(Consumer<class_1263> listener) {
        listeners.add(listener);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        return stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = method_5438(slot).method_7971(amount);
        if (!taken.method_7960()) {
            method_5431();
        }
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        stacks.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Does not cap the stack's count to its maximum, unlike Minecraft's SimpleInventory.
        stacks.set(slot, stack);
        method_5431();
    }

    @Override
    public void method_5431() {
        for (Consumer<class_1263> listener : listeners) {
            listener.accept(this);
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }
}
