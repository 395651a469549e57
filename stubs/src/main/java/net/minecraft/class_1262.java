// Stand-in for Minecraft's Inventories (intermediary class_1262): saves a list of stacks under
// "Items" and reads it back.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public final class class_1262 {
    private class_1262() {}

    private static final Codec<List<class_1799>> ITEMS = Codec.of(
            stacks -> stacks.stream().map(class_1799.field_24671::encode).toList(),
            data -> ((List<?>) data).stream().map(class_1799.field_24671::decode).toList());

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        view.read("Items", ITEMS).ifPresent(saved -> {
            for (int i = 0; i < Math.min(saved.size(), stacks.size()); i++) {
                stacks.set(i, saved.get(i));
            }
        });
    }

    /** Writes the stacks; an all-empty list is written only when setIfEmpty. */
    public static void method_5427(class_11372 view, class_2371<class_1799> stacks, boolean setIfEmpty) {
        if (setIfEmpty || !stacks.stream().allMatch(class_1799::method_7960)) {
            view.put("Items", ITEMS, stacks);
        }
    }
}
