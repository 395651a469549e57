// Stand-in for Minecraft's AbstractBlock (intermediary class_4970) with its Settings and
// AbstractBlockState.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_4970> method_53969();

    protected static <B extends class_4970> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>(factory);
    }

    /** Use with an empty hand (or after the item's use passed). */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Use with an item in hand. */
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_265.FULL_CUBE;
    }

    protected boolean method_9526(class_2680 state) {
        return false;
    }

    protected boolean method_9516(class_2680 state, class_10 type) {
        // Always true in this stub, unlike Minecraft, which by default allows land and air paths
        // only through blocks that are not full cubes, and water paths only through water.
        return true;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    @Nullable
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    protected class_2464 getRenderType(class_2680 state) {
        return class_2464.field_11458;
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
            // Map.copyOf keeps no order, so toString may list properties in any order; Minecraft
            // lists them in a fixed order.
            this.values = Map.copyOf(values);
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_27852(class_2248 other) {
            return block == other;
        }

        public boolean method_28498(class_2769<?> property) {
            return values.containsKey(property);
        }

        /** Whether the block keeps a block entity: it is a BlockEntityProvider. */
        public boolean method_31709() {
            return block instanceof class_2343;
        }

        public class_2464 method_26217() {
            return block.getRenderType((class_2680) this);
        }

        public class_2680 method_26186(class_2470 rotation) {
            return block.method_9598((class_2680) this, rotation);
        }

        /** mirror: the block's own mirroring of this state. */
        public class_2680 mirror(class_2415 mirror) {
            return block.method_9569((class_2680) this, mirror);
        }

        /** getOutlineShape, asked with no entity. */
        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return block.method_9530((class_2680) this, world, pos, new class_3726() { });
        }

        public boolean hasSidedTransparency() {
            return block.method_9526((class_2680) this);
        }

        public boolean canPathfindThrough(class_10 type) {
            return block.method_9516((class_2680) this, type);
        }

        public boolean method_26215() {
            // Only this one block counts as air here, unlike Minecraft, where cave air and void
            // air are air too.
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
            // Writes the values as a Java map in braces, unlike Minecraft, which writes name=value
            // pairs in square brackets.
            return "Block{" + class_7923.field_41175.method_10221(block) + "}" + (values.isEmpty() ? "" : values);
        }
    }
}
