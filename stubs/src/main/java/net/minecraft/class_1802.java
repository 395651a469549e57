// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items our mods name,
// registered under their ids and put in their item tags.
package net.minecraft;

public final class class_1802 {
    private class_1802() {}

    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    /** ARROW */
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
    /** TIPPED_ARROW */
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1792(new class_1792.class_1793()));
    /** SPECTRAL_ARROW */
    public static final class_1792 field_8236 = register("spectral_arrow", new class_1792(new class_1792.class_1793()));
    /** BOW */
    public static final class_1792 field_8102 = register("bow", rangedWeapon(384));
    /** CROSSBOW */
    public static final class_1792 field_8399 = register("crossbow", rangedWeapon(465));

    // named by the notes only
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8145 = register("feather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8153 = register("flint", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8150 = register("lingering_potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * The mace gets no repair material in this stub, so method_61655 is false for any ingredient.
     * Minecraft repairs maces with breeze rods.
     */
    public static final class_1792 field_49814 = register("mace", new class_1792(new class_1792.class_1793().method_7895(500)));
    public static final class_1792 field_8574 = register("potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8436 = register("splash_potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8547 = register("trident", new class_1792(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 IRON_INGOT = item("iron_ingot");
    public static final class_1792 IRON_SWORD = register("iron_sword", new class_1792(new class_1792.class_1793().method_7895(250).repairable(IRON_INGOT)));
    // named by their Yarn names (the id is the name in lower case)
    public static final class_1792 field_8605 = item("acacia_button");
    public static final class_1792 field_8758 = item("acacia_door");
    public static final class_1792 field_8646 = item("acacia_fence");
    public static final class_1792 field_8114 = item("acacia_fence_gate");
    public static final class_1792 field_8820 = item("acacia_log");
    public static final class_1792 field_8651 = item("acacia_planks");
    public static final class_1792 field_8173 = item("acacia_pressure_plate");
    /**
     * Every item made by item() keeps the default stack size of 64, so the signs here stack to 64,
     * where Minecraft's stack to 16.
     */
    public static final class_1792 field_8203 = item("acacia_sign");
    public static final class_1792 field_8400 = item("acacia_slab");
    public static final class_1792 field_8445 = item("acacia_stairs");
    public static final class_1792 field_8190 = item("acacia_trapdoor");
    public static final class_1792 field_41066 = item("bamboo_block");
    public static final class_1792 field_40223 = item("bamboo_button");
    public static final class_1792 field_40222 = item("bamboo_door");
    public static final class_1792 field_40218 = item("bamboo_fence");
    public static final class_1792 field_40227 = item("bamboo_fence_gate");
    public static final class_1792 field_40213 = item("bamboo_planks");
    public static final class_1792 field_40221 = item("bamboo_pressure_plate");
    public static final class_1792 field_40228 = item("bamboo_sign");
    public static final class_1792 field_40216 = item("bamboo_slab");
    public static final class_1792 field_40219 = item("bamboo_stairs");
    public static final class_1792 field_40226 = item("bamboo_trapdoor");
    public static final class_1792 field_16307 = item("barrel");
    public static final class_1792 field_8174 = item("birch_button");
    public static final class_1792 field_8438 = item("birch_door");
    public static final class_1792 field_8457 = item("birch_fence");
    public static final class_1792 field_8289 = item("birch_fence_gate");
    public static final class_1792 field_8170 = item("birch_log");
    public static final class_1792 field_8191 = item("birch_planks");
    public static final class_1792 field_8779 = item("birch_pressure_plate");
    public static final class_1792 field_8422 = item("birch_sign");
    public static final class_1792 field_8843 = item("birch_slab");
    public static final class_1792 field_8130 = item("birch_stairs");
    public static final class_1792 field_8774 = item("birch_trapdoor");
    public static final class_1792 field_42701 = item("cherry_button");
    public static final class_1792 field_42705 = item("cherry_door");
    public static final class_1792 field_42698 = item("cherry_fence");
    public static final class_1792 field_42703 = item("cherry_fence_gate");
    public static final class_1792 field_42692 = item("cherry_log");
    public static final class_1792 field_42687 = item("cherry_planks");
    public static final class_1792 field_42704 = item("cherry_pressure_plate");
    public static final class_1792 field_42709 = item("cherry_sign");
    public static final class_1792 field_42697 = item("cherry_slab");
    public static final class_1792 field_42700 = item("cherry_stairs");
    public static final class_1792 field_42702 = item("cherry_trapdoor");
    public static final class_1792 field_8106 = item("chest");
    public static final class_1792 field_40215 = item("chiseled_bookshelf");
    public static final class_1792 field_17530 = item("composter");
    public static final class_1792 field_8465 = item("crafting_table");
    public static final class_1792 field_22004 = item("crimson_button");
    public static final class_1792 field_22010 = item("crimson_door");
    public static final class_1792 field_21995 = item("crimson_fence");
    public static final class_1792 field_21997 = item("crimson_fence_gate");
    public static final class_1792 field_22031 = item("crimson_planks");
    public static final class_1792 field_21993 = item("crimson_pressure_plate");
    public static final class_1792 field_22011 = item("crimson_sign");
    public static final class_1792 field_21985 = item("crimson_slab");
    public static final class_1792 field_22006 = item("crimson_stairs");
    public static final class_1792 field_21981 = item("crimson_stem");
    public static final class_1792 field_22002 = item("crimson_trapdoor");
    public static final class_1792 field_8531 = item("dark_oak_button");
    public static final class_1792 field_8517 = item("dark_oak_door");
    public static final class_1792 field_8454 = item("dark_oak_fence");
    public static final class_1792 field_8293 = item("dark_oak_fence_gate");
    public static final class_1792 field_8652 = item("dark_oak_log");
    public static final class_1792 field_8404 = item("dark_oak_planks");
    public static final class_1792 field_8886 = item("dark_oak_pressure_plate");
    public static final class_1792 field_8496 = item("dark_oak_sign");
    public static final class_1792 field_8540 = item("dark_oak_slab");
    public static final class_1792 field_8658 = item("dark_oak_stairs");
    public static final class_1792 field_8844 = item("dark_oak_trapdoor");
    public static final class_1792 field_8887 = item("jungle_button");
    public static final class_1792 field_8199 = item("jungle_door");
    public static final class_1792 field_8823 = item("jungle_fence");
    public static final class_1792 field_8097 = item("jungle_fence_gate");
    public static final class_1792 field_8125 = item("jungle_log");
    public static final class_1792 field_8842 = item("jungle_planks");
    public static final class_1792 field_8047 = item("jungle_pressure_plate");
    public static final class_1792 field_8867 = item("jungle_sign");
    public static final class_1792 field_8224 = item("jungle_slab");
    public static final class_1792 field_8311 = item("jungle_stairs");
    public static final class_1792 field_8321 = item("jungle_trapdoor");
    public static final class_1792 field_8121 = item("ladder");
    public static final class_1792 field_37530 = item("mangrove_button");
    public static final class_1792 field_37528 = item("mangrove_door");
    public static final class_1792 field_37520 = item("mangrove_fence");
    public static final class_1792 field_37532 = item("mangrove_fence_gate");
    public static final class_1792 field_37512 = item("mangrove_log");
    public static final class_1792 field_37507 = item("mangrove_planks");
    public static final class_1792 field_37527 = item("mangrove_pressure_plate");
    public static final class_1792 field_37534 = item("mangrove_sign");
    public static final class_1792 field_37516 = item("mangrove_slab");
    public static final class_1792 field_37526 = item("mangrove_stairs");
    public static final class_1792 field_37529 = item("mangrove_trapdoor");
    public static final class_1792 field_8780 = item("oak_button");
    public static final class_1792 field_8691 = item("oak_door");
    public static final class_1792 field_8792 = item("oak_fence");
    public static final class_1792 field_8874 = item("oak_fence_gate");
    public static final class_1792 field_8583 = item("oak_log");
    public static final class_1792 field_8118 = item("oak_planks");
    public static final class_1792 field_8391 = item("oak_pressure_plate");
    public static final class_1792 field_8788 = item("oak_sign");
    public static final class_1792 field_8320 = item("oak_slab");
    public static final class_1792 field_8212 = item("oak_stairs");
    public static final class_1792 field_8376 = item("oak_trapdoor");
    public static final class_1792 field_8048 = item("spruce_button");
    public static final class_1792 field_8165 = item("spruce_door");
    public static final class_1792 field_8701 = item("spruce_fence");
    public static final class_1792 field_8653 = item("spruce_fence_gate");
    public static final class_1792 field_8684 = item("spruce_log");
    public static final class_1792 field_8113 = item("spruce_planks");
    public static final class_1792 field_8707 = item("spruce_pressure_plate");
    public static final class_1792 field_8111 = item("spruce_sign");
    public static final class_1792 field_8189 = item("spruce_slab");
    public static final class_1792 field_8122 = item("spruce_stairs");
    public static final class_1792 field_8495 = item("spruce_trapdoor");
    public static final class_1792 field_22005 = item("warped_button");
    public static final class_1792 field_22009 = item("warped_door");
    public static final class_1792 field_21996 = item("warped_fence");
    public static final class_1792 field_21998 = item("warped_fence_gate");
    public static final class_1792 field_22032 = item("warped_planks");
    public static final class_1792 field_21994 = item("warped_pressure_plate");
    public static final class_1792 field_22012 = item("warped_sign");
    public static final class_1792 field_21986 = item("warped_slab");
    public static final class_1792 field_22007 = item("warped_stairs");
    public static final class_1792 field_21982 = item("warped_stem");
    public static final class_1792 field_22003 = item("warped_trapdoor");

    /** The 11 woods' log items (bamboo's block, the nether stems); "<wood>_planks" etc. follow from the wood name. */
    public static final java.util.List<String> WOOD_LOGS = java.util.List.of("oak_log", "spruce_log", "birch_log", "jungle_log",
            "acacia_log", "dark_oak_log", "mangrove_log", "cherry_log", "bamboo_block", "crimson_stem", "warped_stem");

    static {
        // the wood items no field names, and a few stone ones for the stonecutter
        for (String log : WOOD_LOGS) {
            item("stripped_" + log);
            item(woodOf(log) + "_shelf");
        }
        for (String id : new String[] {"bowl", "stone", "stone_slab", "stone_stairs", "stone_bricks"}) {
            item(id);
        }
        // the wood tags; bamboo's blocks have their own, and the nether stems' tags are part of logs
        for (String log : WOOD_LOGS) {
            String wood = woodOf(log);
            // No wood blocks (such as oak_wood or stripped_oak_wood) are registered in this stub,
            // so the log tags filled here hold only the logs and stripped logs. In Minecraft these
            // tags also hold the wood blocks.
            tag(wood.equals("bamboo") ? class_3489.field_40987 : class_3489.field_15539, log, "stripped_" + log);
            if (log.endsWith("_stem")) {
                tag(wood.equals("crimson") ? class_3489.field_21957 : class_3489.field_21958, log, "stripped_" + log);
            }
            tag(class_3489.field_15537, wood + "_planks");
            tag(class_3489.field_15557, wood + "_slab");
            tag(class_3489.field_15534, wood + "_stairs");
            tag(class_3489.field_17620, wood + "_fence");
            tag(class_3489.field_40858, wood + "_fence_gate");
            tag(class_3489.field_15552, wood + "_door");
            tag(class_3489.field_15550, wood + "_trapdoor");
            tag(class_3489.field_15540, wood + "_button");
            tag(class_3489.field_15555, wood + "_pressure_plate");
            tag(class_3489.field_15533, wood + "_sign");
        }
    }

    /** Adds the items registered under these ids to the tag. */
    private static void tag(class_6862<class_1792> tag, String... ids) {
        for (String id : ids) {
            tag.values().add(class_7923.field_41178.method_63535(class_2960.method_60656(id)));
        }
    }

    // diamond tools and armour (and an iron spear), in their item tags
    public static final class_1792 DIAMOND_SWORD = tool("diamond_sword", 1561, class_3489.field_42611);
    public static final class_1792 DIAMOND_AXE = tool("diamond_axe", 1561, class_3489.field_42612);
    public static final class_1792 DIAMOND_PICKAXE = tool("diamond_pickaxe", 1561, class_3489.field_42613);
    public static final class_1792 DIAMOND_SHOVEL = tool("diamond_shovel", 1561, class_3489.field_42614);
    public static final class_1792 DIAMOND_HOE = tool("diamond_hoe", 1561, class_3489.field_42615);
    public static final class_1792 IRON_SPEAR = tool("iron_spear", 250, class_3489.field_63257);
    public static final class_1792 DIAMOND_HELMET = tool("diamond_helmet", 363, class_3489.field_48297);
    public static final class_1792 DIAMOND_CHESTPLATE = tool("diamond_chestplate", 528, class_3489.field_48296);
    public static final class_1792 DIAMOND_LEGGINGS = tool("diamond_leggings", 495, class_3489.field_48295);
    public static final class_1792 DIAMOND_BOOTS = tool("diamond_boots", 429, class_3489.field_48294);

    private static class_1792 tool(String id, int maxDamage, class_6862<class_1792> tag) {
        // Tools and armour made here get no repair material, so method_61655 finds no ingredient
        // for them. In Minecraft, diamonds repair the diamond pieces.
        class_1792 item = register(id, new class_1792(new class_1792.class_1793().method_7895(maxDamage)));
        tag.values().add(item);
        return item;
    }

    /** "oak" for "oak_log", "crimson" for "crimson_stem". */
    public static String woodOf(String log) {
        return log.substring(0, log.lastIndexOf('_'));
    }

    static void bootstrap() {
    }

    private static class_1792 item(String id) {
        return register(id, new class_1792(new class_1792.class_1793()));
    }

    /** A bow-like weapon shooting the three arrows. */
    private static class_1792 rangedWeapon(int maxDamage) {
        return new class_1811(new class_1792.class_1793().method_7895(maxDamage)) {
            @Override
            public java.util.function.Predicate<class_1799> method_19268() {
                return stack -> stack.method_31574(field_8107) || stack.method_31574(field_8087) || stack.method_31574(field_8236);
            }
        };
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
