// Stand-in for Minecraft's ServerRecipeManager (intermediary class_1863): the recipes of each type,
// looked up by first match, and the stonecutter's options for the woods and stone.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Keeps recipes by type, from the map given to the constructor, and returns the first recipe of a
 * type whose matches accepts the input; the stonecutter options instead come from a fixed table
 * built once at class load.
 */
public class class_1863 {
    private final Map<class_3956<?>, List<class_8786<?>>> byType = new HashMap<>();

    public class_1863(Map<class_3956<?>, List<class_8786<?>>> recipes) {
        byType.putAll(recipes);
    }

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : byType.getOrDefault(type, List.of())) {
            if (((T) entry.comp_1933()).matches(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    public static <I extends class_9695, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) {
        return (input, world) -> world.method_64577().method_8132(type, input, world);
    }

    /** getStonecutterRecipes: every stonecutting option (its input and result), in the order listed. */
    public class_10291.class_10293<class_3975> getStonecutterRecipes() {
        // Minecraft groups the stonecutting recipes it has loaded; this stub always returns the
        // same fixed list, whatever recipes the constructor was given.
        return STONECUTTING;
    }

    private static final class_10291.class_10293<class_3975> STONECUTTING = stonecutting();

    /**
     * Each wood's log and planks cut to its own blocks ("_x", "stripped_" the stripped log) and shared ones ("x"), by
     * recipe book category: "kind fromLog fromPlanks"; then stone.
     */
    private static class_10291.class_10293<class_3975> stonecutting() {
        List<class_10291.class_10292<class_3975>> entries = new ArrayList<>();
        String[] kinds = {"_planks 4 0", "_stairs 4 1", "_slab 8 2", "stripped_ 1 0", "_button 4 1", "_pressure_plate 2 1", "_door 2 1",
                "_trapdoor 2 1", "_fence_gate 1 1", "_fence 3 1", "_sign 3 1", "_shelf 1 0", "crafting_table 1 0", "chest 1 0",
                "barrel 1 0", "ladder 3 1", "composter 1 0", "chiseled_bookshelf 1 0", "stick 8 2", "bowl 0 1"};
        for (String log : class_1802.WOOD_LOGS) {
            String wood = class_1802.woodOf(log);
            for (String kind : kinds) {
                String[] k = kind.split(" ");
                String output = k[0].startsWith("_") ? wood + k[0] : k[0].endsWith("_") ? k[0] + log : k[0];
                cut(entries, log, output, Integer.parseInt(k[1]));
                cut(entries, wood + "_planks", output, Integer.parseInt(k[2]));
            }
        }
        cut(entries, "stone", "stone_slab", 2);
        cut(entries, "stone", "stone_stairs", 1);
        cut(entries, "stone", "stone_bricks", 1);
        return new class_10291.class_10293<>(List.copyOf(entries));
    }

    private static void cut(List<class_10291.class_10292<class_3975>> entries, String input, String output, int count) {
        class_1792 in = class_7923.field_41178.method_63535(class_2960.method_60656(input));
        class_1792 out = class_7923.field_41178.method_63535(class_2960.method_60656(output));
        if (count <= 0 || in == class_1802.field_8162 || out == class_1802.field_8162) {
            return;
        }
        String id = output + "_from_" + input + "_stonecutting";
        class_3975 recipe = new class_3975(in, new class_1799(out, count));
        class_8786<class_3975> entry = new class_8786<>(new class_5321<>(class_2960.method_60656("recipe"), class_2960.method_60656(id)), recipe);
        entries.add(new class_10291.class_10292<>(in, new class_10291<>(context -> recipe.result(), Optional.of(entry))));
    }

    @FunctionalInterface
    public interface class_7266<I extends class_9695, T extends class_1860<I>> {
        Optional<class_8786<T>> method_42303(I input, class_3218 world);
    }
}
