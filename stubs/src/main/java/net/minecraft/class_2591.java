// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): a factory and the blocks it
// serves.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    /**
     * Neither type is entered in a registry here, as the game's block entity types are.
     */
    public static final class_2591<class_2605> ENCHANTING_TABLE = new class_2591<>(class_2605::new, Set.of(class_2246.field_10485));
    public static final class_2591<class_2586> BED = new class_2591<>(class_2244::newBlockEntity, Set.of(class_2246.RED_BED));

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
