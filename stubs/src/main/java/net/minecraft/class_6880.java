// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a registered value with its id.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    class_2960 id();

    default boolean method_40226(class_2960 id) {
        return id().equals(id);
    }

    default boolean method_40225(class_5321<T> key) {
        return id().equals(key.method_29177());
    }

    /** A direct entry: the value and the id it is registered under. */
    static <T> class_6880<T> of(class_2960 id, T value) {
        return new Reference<>(id, value);
    }

    record Reference<T>(class_2960 id, T comp_349) implements class_6880<T> {
        @Override
        public String toString() {
            return "Reference{" + id + "}";
        }
    }
}
