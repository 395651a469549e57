// Stand-in for Minecraft's Enchantments (intermediary class_1893): keys of the enchantments our
// mods name, and the vanilla enchantments (those our code names) put into a registry.
package net.minecraft;

/**
 * Holds keys for three enchantments and fills a registry from a fixed table of space-separated
 * fields.
 */
public final class class_1893 {
    private class_1893() {}

    /** MENDING */
    public static final class_5321<class_1887> field_9101 = key("mending");
    public static final class_5321<class_1887> INFINITY = key("infinity");
    public static final class_5321<class_1887> MULTISHOT = key("multishot");

    private static final String ARMOR = "#head_armor,#chest_armor,#leg_armor,#foot_armor";
    private static final String MINING = "#pickaxes,#shovels,#axes,#hoes";

    /** Registers them: id, max level, anvil cost, supported items (class_5455.supported), exclusive set. */
    static void bootstrap(class_2378<class_1887> registry) {
        for (String line : new String[] {"mending 1 4 durable infinity", "unbreaking 3 2 durable", "vanishing_curse 1 8 durable",
                "sharpness 5 1 #swords,#axes damage", "smite 5 2 #swords,#axes damage", "bane_of_arthropods 5 2 #swords,#axes damage",
                "knockback 2 2 #swords", "fire_aspect 2 4 #swords", "looting 3 4 #swords", "sweeping_edge 3 4 #swords",
                "lunge 3 2 #spears", "breach 4 4 mace damage", "density 5 2 mace damage", "wind_burst 3 4 mace",
                "loyalty 3 1 trident", "riptide 3 4 trident", "channeling 1 8 trident", "impaling 5 4 trident",
                "power 5 1 bow", "punch 2 4 bow", "flame 1 4 bow", "infinity 1 8 bow infinity",
                "multishot 1 4 crossbow crossbow", "piercing 4 1 crossbow crossbow", "quick_charge 3 2 crossbow",
                "efficiency 5 1 " + MINING, "fortune 3 4 " + MINING + " mining", "silk_touch 1 8 " + MINING + " mining",
                "protection 4 1 " + ARMOR + " armor", "fire_protection 4 2 " + ARMOR + " armor",
                "blast_protection 4 4 " + ARMOR + " armor", "projectile_protection 4 2 " + ARMOR + " armor",
                "thorns 3 8 #chest_armor", "feather_falling 4 2 #foot_armor", "soul_speed 3 8 #foot_armor",
                "depth_strider 3 4 #foot_armor boots", "frost_walker 2 4 #foot_armor boots", "respiration 3 4 #head_armor",
                "aqua_affinity 1 4 #head_armor", "swift_sneak 3 8 #leg_armor"}) {
            String[] field = line.split(" ");
            // Minecraft's enchantments also carry weights, costs, slots and effects; this stub
            // sets none of them.
            registry.add(class_2960.method_60656(field[0]), new class_1887(class_2561.method_43471("enchantment.minecraft." + field[0]),
                    class_5455.supported(field[3]), Integer.parseInt(field[1]), Integer.parseInt(field[2]), field.length > 4 ? field[4] : null));
        }
    }

    private static class_5321<class_1887> key(String id) {
        return new class_5321<>(class_2960.method_60656("enchantment"), class_2960.method_60656(id));
    }
}
