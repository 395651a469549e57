// Stand-in for Minecraft's AbstractBlock (intermediary class_4970) with its Settings and
// AbstractBlockState.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Block settings. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }
    }

    /** A block with values for its properties. */
    public abstract static class class_4971 {
        private final class_2248 block;
        private final Map<class_2769<?>, Comparable<?>> values;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            this.block = block;
            this.values = Map.copyOf(values);
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_27852(class_2248 other) {
            return block == other;
        }

        public boolean method_26215() {
            return block == class_2246.field_10124;
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            }
            return (T) value;
        }

        public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            }
            Map<class_2769<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(values);
            changed.put(property, value);
            return block.method_9595().state(changed);
        }

        public Map<class_2769<?>, Comparable<?>> values() {
            return values;
        }

        @Override
        public String toString() {
            return "Block{" + class_7923.field_41175.method_10221(block) + "}" + (values.isEmpty() ? "" : values);
        }
    }
}
