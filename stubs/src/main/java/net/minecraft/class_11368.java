// Stand-in for Minecraft's ReadView (intermediary class_11368): where a block entity reads its saved
// data; here backed by an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface class_11368 {
    <T> Optional<T> read(String key, Codec<T> codec);

    int getInt(String key, int fallback);

    static class_11368 of(class_2487 nbt) {
        return new class_11368() {
            @Override
            public <T> Optional<T> read(String key, Codec<T> codec) {
                return nbt.method_67491(key, codec);
            }

            @Override
            public int getInt(String key, int fallback) {
                return nbt.method_68083(key, fallback);
            }
        };
    }
}
