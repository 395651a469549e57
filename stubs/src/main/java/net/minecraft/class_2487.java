// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values in insertion order;
// values stored with a codec are kept in their encoded form.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public int method_68083(String key, int fallback) {
        // Only a stored Integer counts; the game also reads other number types as an int.
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    public String method_68564(String key, String fallback) {
        return values.get(key) instanceof String value ? value : fallback;
    }

    public <T> void method_67494(String key, Codec<T> codec, T value) {
        values.put(key, codec.encode(value));
    }

    public <T> Optional<T> method_67491(String key, Codec<T> codec) {
        Object data = values.get(key);
        return data == null ? Optional.empty() : Optional.ofNullable(codec.decode(data));
    }

    /** Removes the key; returns what it held, or null. */
    public Object method_10551(String key) {
        return values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        // The copy shares the stored objects, where the game's copy copies each element.
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 nbt && nbt.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
