package app.bundle.component.beta;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the fire-arrows mod, bound to Constants.MOD_ID by CommonClass.init. A block listed
 * here that stands where an arrow's fire would go is broken first.
 */
public class FireArrowsConfig {
    public static List<String> blocksBrokenByFireArrows = new ArrayList<>(List.of(
            "minecraft:short_grass",
            "minecraft:tall_grass",
            "minecraft:fern",
            "minecraft:snow"
    ));
}
