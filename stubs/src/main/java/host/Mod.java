// Stand-in host: one mod as its fabric.mod.json describes it.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record Mod(String id, List<String> provides, List<String> mainEntrypoints, List<String> clientEntrypoints,
                  List<String> mixinConfigs, List<String> mixinClasses) {

    /** Every fabric.mod.json on the classpath, in classpath order. */
    public static List<Mod> discover() {
        List<Mod> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(parse(JsonParser.parseReader(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read fabric.mod.json", e);
        }
        return mods;
    }

    static Mod parse(JsonObject json) {
        JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
        List<String> configs = strings(json.get("mixins"));
        List<String> mixinClasses = new ArrayList<>();
        for (String config : configs) {
            mixinClasses.addAll(mixinClasses(config));
        }
        return new Mod(json.get("id").getAsString(), strings(json.get("provides")),
                strings(entrypoints.get("main")), strings(entrypoints.get("client")), configs, mixinClasses);
    }

    /** The classes a mixin config lists, common, client and server ones alike. */
    private static List<String> mixinClasses(String config) {
        URL url = ClassLoader.getSystemClassLoader().getResource(config);
        if (url == null) {
            throw new IllegalStateException("Mixin config not found: " + config);
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            String prefix = json.get("package").getAsString() + ".";
            List<String> classes = new ArrayList<>();
            // Unlike Mixin, which applies a config's "client" list only on a client and "server"
            // only on a server, this lists all three together whatever the side.
            for (String side : List.of("mixins", "client", "server")) {
                strings(json.get(side)).forEach(name -> classes.add(prefix + name));
            }
            return classes;
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + config, e);
        }
    }

    private static List<String> strings(JsonElement element) {
        List<String> values = new ArrayList<>();
        if (element instanceof JsonArray array) {
            for (JsonElement value : array) {
                // an entrypoint or mixin entry may be a plain string or an object with "value"/"config"
                if (value.isJsonObject()) {
                    JsonObject object = value.getAsJsonObject();
                    // An "environment" key on a mixin object or an "adapter" key on an entrypoint
                    // object is ignored here, whereas Fabric Loader honors both.
                    values.add(object.has("value") ? object.get("value").getAsString() : object.get("config").getAsString());
                } else {
                    values.add(value.getAsString());
                }
            }
        }
        return values;
    }
}
