// Stand-in for Minecraft's Registry (intermediary class_2378): values by id, in registration order.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.method_29177(), value);
    }

    public synchronized class_6880<T> add(class_2960 id, T value) {
        class_6880<T> entry = class_6880.of(id, value);
        // A repeated id or value replaces the earlier entry here, where the game's registries
        // throw on a duplicate key.
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    /** The value under id, or null when there is none. */
    public T method_63535(class_2960 id) {
        class_6880<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public class_2960 method_10221(T value) {
        class_6880<T> entry = byValue.get(value);
        return entry == null ? null : entry.id();
    }

    public Optional<class_6880<T>> entryOf(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    public class_6880<T> method_47983(T value) {
        class_6880<T> entry = byValue.get(value);
        return entry != null ? entry : class_6880.of(null, value);
    }

    public Collection<class_2960> ids() {
        return byId.keySet();
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return byValue.keySet().iterator();
    }
}
