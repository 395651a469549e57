// Stand-in for Minecraft's ForgingSlotsManager (intermediary class_8047): where a forging
// screen's input slots (with what each accepts) and its output slot go.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_8047 {
    final List<Entry> inputs;
    final Entry output;

    private class_8047(List<Entry> inputs, Entry output) {
        this.inputs = List.copyOf(inputs);
        this.output = output;
    }

    record Entry(int slotId, int x, int y, Predicate<class_1799> accepts) {
    }

    public static class class_8048 {
        private final List<Entry> inputs = new ArrayList<>();
        private Entry output;

        public class_8048 method_48374(int slotId, int x, int y, Predicate<class_1799> accepts) {
            inputs.add(new Entry(slotId, x, y, accepts));
            return this;
        }

        public class_8048 method_48373(int slotId, int x, int y) {
            output = new Entry(slotId, x, y, stack -> false);
            return this;
        }

        public class_8047 method_48372() {
            return new class_8047(inputs, output);
        }
    }
}
