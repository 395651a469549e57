// Stand-in for Minecraft's AbstractFurnaceBlock (intermediary class_2363): a block with a furnace
// block entity whose use opens its screen.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

public abstract class class_2363 extends class_2248 implements class_2343 {
    protected class_2363(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract MapCodec<? extends class_2363> method_53969();

    /** Opens the furnace screen for the player. */
    protected abstract void method_17025(class_1937 world, class_2338 pos, class_1657 player);

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            method_17025(world, pos, player);
        }
        return class_1269.field_5812;
    }

    /** The ticker when the given type is the expected one, else none. */
    @Nullable
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }
}
