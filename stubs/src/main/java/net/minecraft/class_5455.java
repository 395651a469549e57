// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): a world's registries; here the
// enchantments: class_1893's vanilla ones, then those data/<namespace>/enchantment/<path>.json on the
// classpath define (read with gson).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public interface class_5455 extends class_7225.class_7874 {
    /**
     * Loaded once, when the interface is first used, and shared by every manager, unlike
     * Minecraft, where each world's enchantment registry comes from its data packs.
     */
    class_2378<class_1887> ENCHANTMENTS = loadEnchantments();

    /** The enchantment registry. */
    default class_2378<class_1887> enchantments() {
        return ENCHANTMENTS;
    }

    private static class_2378<class_1887> loadEnchantments() {
        class_2378<class_1887> registry = new class_2378<>();
        class_1893.bootstrap(registry);
        ClassLoader loader = class_5455.class.getClassLoader();
        Pattern file = Pattern.compile("data/([^/]+)/enchantment/([^/]+)\\.json");
        Set<String> names = new TreeSet<>();
        try {
            for (URL root : Collections.list(loader.getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    ((JarURLConnection) root.openConnection()).getJarFile().stream().forEach(entry -> names.add(entry.getName()));
                } else {
                    Path data = Path.of(root.toURI());
                    try (Stream<Path> paths = Files.walk(data)) {
                        paths.forEach(path -> names.add("data/" + data.relativize(path).toString().replace('\\', '/')));
                    }
                }
            }
            for (String name : names) {
                Matcher match = file.matcher(name);
                if (match.matches()) {
                    try (Reader reader = new InputStreamReader(loader.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        registry.add(class_2960.method_60655(match.group(1), match.group(2)), fromJson(json));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the enchantments", e);
        }
        return registry;
    }

    private static class_1887 fromJson(JsonObject json) {
        JsonElement description = json.get("description");
        JsonElement items = json.get("supported_items");
        StringBuilder spec = new StringBuilder();
        for (JsonElement item : items.isJsonArray() ? items.getAsJsonArray() : java.util.List.of(items)) {
            spec.append(spec.isEmpty() ? "" : ",").append(item.getAsString());
        }
        // Only a plain string or an object with a "translate" key is read as the description here,
        // while Minecraft's text codec accepts any text form.
        return new class_1887(description.isJsonObject() ? class_2561.method_43471(description.getAsJsonObject().get("translate").getAsString())
                : class_2561.method_43470(description.getAsString()), supported(spec.toString()), json.get("max_level").getAsInt(),
                json.get("anvil_cost").getAsInt(), json.has("exclusive_set") ? json.get("exclusive_set").getAsString() : null);
    }

    /** Comma-separated: "#tag" (class_3489's), an item id, or "durable" for any damageable item. */
    static Predicate<class_1799> supported(String spec) {
        Predicate<class_1799> any = stack -> false;
        for (String term : spec.split(",")) {
            class_2960 id = class_2960.method_60654(term.replace("#", ""));
            any = any.or(term.equals("durable") ? class_1799::method_7963
                    : term.startsWith("#") ? stack -> stack.method_31573(tag(id))
                    : stack -> stack.method_7909() == class_7923.field_41178.method_63535(id));
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static class_6862<class_1792> tag(class_2960 id) {
        for (java.lang.reflect.Field field : class_3489.class.getFields()) {
            try {
                if (field.get(null) instanceof class_6862<?> tag && tag.id().equals(id)) {
                    return (class_6862<class_1792>) tag;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return new class_6862<>(id);
    }
}
