// Stand-in for DataFixerUpper's MapCodec: here only a block's codec, which keeps how to make the
// block from its settings.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) {
        this.factory = factory;
    }
}
