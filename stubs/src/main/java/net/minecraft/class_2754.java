// Stand-in for Minecraft's EnumProperty (intermediary class_2754).
package net.minecraft;

import java.util.Arrays;
import java.util.List;

/**
 * An enum property made from its name and listed values.
 */
public class class_2754<T extends Enum<T>> extends class_2769<T> {
    protected class_2754(String name, List<T> values) {
        super(name, values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> of(String name, T... values) {
        return new class_2754<>(name, Arrays.asList(values));
    }
}
