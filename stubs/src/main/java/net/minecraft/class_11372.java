// Stand-in for Minecraft's WriteView (intermediary class_11372): where a block entity writes its
// saved data; here backed by an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_11372 {
    <T> void put(String key, Codec<T> codec, T value);

    void putInt(String key, int value);

    void remove(String key);

    static class_11372 of(class_2487 nbt) {
        return new class_11372() {
            @Override
            public <T> void put(String key, Codec<T> codec, T value) {
                nbt.method_67494(key, codec, value);
            }

            @Override
            public void putInt(String key, int value) {
                nbt.method_10569(key, value);
            }

            @Override
            public void remove(String key) {
                nbt.method_10551(key);
            }
        };
    }
}
