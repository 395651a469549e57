/*
 * Drives the enchanting table through server players, screen handlers, the client screen and the
 * block entity renderer, after Host.start() sets up the runtime once. Each table test builds its
 * own world with a table at a distinct x. The helpers player and open create a player with the
 * given levels and open the table at that x, optionally clicking a sword and lapis into it. The
 * tests check that inputs stay in the table across closing, saving, syncing and breaking, and that
 * rerolls and enchanting charge the expected levels and lapis. They also check the enchantment
 * rules and pairings, cleaving by level, and mending repair on a sneaking use.
 */
package com.bribezo.enchanting;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.Host;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The enchanting table (each test's at its own x), enchantment rules, cleaving and mending repair. */
class EnchantingTest {
    /**
     * Expected text form of a single diamond sword stack, compared with the stored, reopened and
     * dropped stacks.
     */
    private static final String SWORD = "1 minecraft:diamond_sword";

    @BeforeAll
    static void start() {
        // Runs once before all tests, since the helpers below create worlds, players and screens
        // on top of the started host.
        Host.start();
    }

    /**
     * Places the table block at (x, 64, 0) in a fresh world and sets the player's level field;
     * callers pass the same x to open afterwards.
     */
    private static class_3222 player(int x, int levels) {
        class_3218 world = new class_3218();
        world.method_8501(new class_2338(x, 64, 0), class_2246.field_10485.method_9564());
        class_3222 player = new class_3222(world);
        player.field_7520 = levels;
        return player;
    }

    /**
     * Uses the top face of the table block with an empty main hand, then casts whatever handler
     * the player now has open; the cast fails the test if the table did not open.
     */
    private static class_1718 open(class_3222 player, int x) {
        player.interactionManager.method_14262(player, player.method_73183(), class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(x, 65, 0), class_2350.field_11036, new class_2338(x, 64, 0), false));
        return (class_1718) player.field_7512;
    }

    /** Opens the table and clicks the input, then the lapis, in from inventory slot 9 (handler slot 2). */
    private static class_1718 open(class_3222 player, int x, class_1799 input, int lapis) {
        class_1718 handler = open(player, x);
        // The sword and then a new lapis stack each go into inventory slot 9, are picked onto the
        // cursor, and are put down in handler slot 0 or 1.
        for (class_1799 stack : List.of(input, new class_1799(class_1802.field_8759, lapis))) {
            player.method_31548().method_5447(9, stack);
            handler.method_7593(2, 0, class_1713.field_7790, player);
            // stack == input compares identity, so the input always goes to slot 0 and the freshly
            // built lapis stack to slot 1.
            handler.method_7593(stack == input ? 0 : 1, 0, class_1713.field_7790, player);
        }
        return handler;
    }

    private static class_1799 sword() {
        return new class_1799(class_1802.DIAMOND_SWORD);
    }

    /** The client's screen (reroll button at 106, 58) over a sword and lapis. */
    private static class_486 clientScreen(class_634 network, int syncId, int levels, int lapis) {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(new class_1937(true), network);
        client.field_1724.field_7520 = levels;
        client.field_1761 = new class_636(network);
        class_1718 handler = new class_1718(syncId, client.field_1724.method_31548(), class_3914.field_17304);
        handler.method_7611(0).method_53512(sword());
        handler.method_7611(1).method_53512(new class_1799(class_1802.field_8759, lapis));
        class_486 screen = new class_486(handler, client.field_1724.method_31548(), class_2561.method_43473());
        screen.init(client, 376, 266);
        return screen;
    }

    /**
     * Resolves the id in a fresh server world's enchantment registry; orElseThrow fails the test
     * on an unknown id.
     */
    private static class_6880<class_1887> enchantment(String id) {
        return new class_3218().method_30349().enchantments().entryOf(class_2960.method_60654(id)).orElseThrow();
    }

    /**
     * Returns a new stack whose enchantments component holds exactly one entry at the given level;
     * the cleaving test also passes level 0 here.
     */
    private static class_1799 with(class_1792 item, String enchantment, int level) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49633, new class_9304(java.util.Map.of(enchantment(enchantment), level)));
        return stack;
    }

    @Test
    void tableKeepsInputsThroughCloseSaveSyncAndBreak() {
        class_3222 player = player(0, 0);
        class_3218 world = (class_3218) player.method_73183();
        open(player, 0, sword(), 20);
        player.method_7346();
        assertTrue(player.method_31548().method_5442(), "nothing is handed back");
        class_1718 reopened = open(player, 0);
        // method_7638 on the reopened handler must report the 20 lapis clicked in before closing.
        assertEquals(List.of(SWORD, 20), List.of(reopened.method_7611(0).method_7677().toString(), reopened.method_7638()));
        player.method_7346();

        class_2605 table = (class_2605) world.method_8321(new class_2338(0, 64, 0));
        assertTrue(world.method_14178().marked().contains(table.method_11016()));
        // Each NBT is read into a new block entity at the same position and state, so saving and
        // syncing must each carry the input and the lapis.
        for (class_2487 nbt : List.of(table.method_58692(null), ((class_2622) table.method_38235()).nbt())) {
            class_2605 loaded = new class_2605(table.method_11016(), table.method_11010());
            loaded.readNbt(nbt);
            EnchantingTableStorage storage = (EnchantingTableStorage) loaded;
            assertEquals(List.of(SWORD, 20), List.of(storage.bribezo$getStoredInput().toString(), storage.bribezo$getStoredLapis().method_7947()));
        }

        // Breaking must spawn exactly two item entities, the sword and then the lapis, in the
        // order the list comparison requires.
        player.interactionManager.method_14266(table.method_11016());
        assertEquals(List.of(SWORD, "20 minecraft:lapis_lazuli"),
                world.entities().stream().map(e -> ((class_1264.ItemEntity) e).getStack().toString()).toList());
    }

    @Test
    void aSecondScreenOpenAtTheTableGetsNoneOfItsInputs() {
        class_3222 first = player(2, 0);
        open(first, 2, sword(), 4);
        // The second player joins the first player's world so that both reach the same table
        // block.
        class_3222 second = new class_3222((class_3218) first.method_73183());
        class_1718 other = open(second, 2);
        assertTrue(other.method_7611(0).method_7677().method_7960() && other.method_7638() == 0, "the first screen holds them");
        second.method_7346();
        first.method_7346();
        assertEquals(4, open(second, 2).method_7638(), "kept for the next screen");
    }

    @Test
    void rerollButtonOnScreenRerollsOffersOnServer() {
        class_3222 player = player(1, 7);
        class_1718 server = open(player, 1, sword(), 15);
        int seed = server.seed();
        List<class_1718.Offer> offers = List.of(server.offers);

        class_634 network = new class_634();
        class_486 screen = clientScreen(network, server.field_7763, 7, 15);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // Each draw becomes its call name plus first argument, so "drawText10" is a text draw of
        // 10; no book may be drawn while the reroll costs are shown.
        List<String> drawn = context.drawn.stream().map(d -> d.call() + d.args().get(0)).toList();
        assertTrue(drawn.stream().noneMatch(d -> d.startsWith("drawBook")));
        assertTrue(drawn.containsAll(List.of("drawTextReroll", "drawText10", "drawText5")), drawn::toString);

        // (110, 60) lies inside the button whose corner is at (106, 58), and the click must be
        // consumed.
        assertTrue(screen.method_25402(new class_11909(110, 60, 0), false));
        player.networkHandler.method_12055((class_2811) network.sentPackets.get(0));
        // 7 - 5 = 2 levels and 15 - 10 = 5 lapis remain, matching the drawn costs of 10 and 5.
        assertEquals(List.of(2, 5), List.of(player.field_7520, server.method_7638()));
        assertNotEquals(seed, server.seed());
        assertNotEquals(offers, List.of(server.offers));
        assertEquals(List.of(class_3417.field_15119), player.method_73183().sounds);
    }

    @Test
    void rerollIsRefusedWithoutEnchantableInputLevelsOrLapis() {
        // input, levels, lapis
        Object[][] cases = {{class_1799.field_8037, 5, 10}, {new class_1799(class_1802.field_8600), 5, 10}, {with(class_1802.DIAMOND_SWORD, "sharpness", 1), 5, 10},
                {sword(), 4, 10}, {sword(), 5, 9}};
        // Case i sits at x = 10 + i, and after each refusal the levels, lapis and seed must equal
        // their values from before the click.
        for (int i = 0; i < cases.length; i++) {
            class_3222 player = player(10 + i, (int) cases[i][1]);
            class_1718 handler = open(player, 10 + i, (class_1799) cases[i][0], (int) cases[i][2]);
            List<Object> before = List.of(cases[i][1], cases[i][2], handler.seed());
            assertFalse(handler.method_7604(player, 42), "case " + i);
            assertEquals(before, List.of(player.field_7520, handler.method_7638(), handler.seed()));
        }
        // The client button is disabled at 9 lapis and enabled at 10; after the client player
        // drops to 4 levels, it only turns off on the next render.
        assertFalse(((ClickableWidget) clientScreen(new class_634(), 1, 5, 9).children().get(0)).field_22763, "too little lapis");
        class_486 screen = clientScreen(new class_634(), 1, 5, 10);
        ClickableWidget button = (ClickableWidget) screen.children().get(0);
        assertTrue(button.field_22763);
        class_310.method_1551().field_1724.field_7520 = 4;
        screen.method_25394(new class_332(), 0, 0, 0);
        assertFalse(button.field_22763, "too few levels");

        // in creative neither the levels nor the lapis are needed, but the levels there are spent
        class_3222 creative = player(19, 3);
        creative.setCreative(true);
        class_1718 handler = open(creative, 19, sword(), 3);
        // Levels fall from 3 to 0 while lapis stays at 3, so in creative the level charge stops at
        // zero.
        assertTrue(handler.method_7604(creative, 42) && handler.method_7638() == 3 && creative.field_7520 == 0, "creative");
    }

    @Test
    void enchantingCostsOneLapisWhateverTheButton() {
        // button, lapis before, lapis after (a used-up stack gets the refund back), x
        for (int[] c : new int[][] {{0, 10, 9, 20}, {1, 10, 9, 21}, {2, 10, 9, 22}, {2, 3, 2, 23}}) {
            class_3222 player = player(c[3], 30);
            class_1718 handler = open(player, c[3], sword(), c[1]);
            assertTrue(handler.method_7604(player, c[0]));
            assertEquals(c[2], handler.method_7638(), "button " + c[0]);
        }
    }

    @Test
    void storedInputFloatsAndSpinsAboveTheBook() {
        class_3222 player = player(30, 0);
        open(player, 30, sword(), 4);
        player.method_7346();
        class_2605 table = (class_2605) player.method_73183().method_8321(new class_2338(30, 64, 0));
        class_828 renderer = (class_828) class_5616.factory(class_2591.ENCHANTING_TABLE).create(new class_5614.class_5615(null));
        Matrix4f[] poses = new Matrix4f[2];
        for (int frame = 0; frame < 2; frame++) {
            ((class_3218) player.method_73183()).setTime(frame * 10);
            // A fresh state is filled from the table and submitted to a new queue on each frame,
            // so the recorded model and item belong to that frame only.
            class_11964 state = renderer.method_74335();
            renderer.method_74331(table, state, 0, null, null);
            class_11659 queue = new class_11659();
            renderer.method_3569(state, new class_4587(), queue, null);
            assertEquals("enchanting_table_book", queue.models.get(0).model());
            assertEquals(List.of(SWORD), queue.items.stream().map(item -> item.stack().toString()).toList());
            poses[frame] = queue.items.get(0).pose();
        }
        assertEquals(0.5F, poses[0].m30(), 1e-4);
        assertEquals(1.36F, poses[0].m31(), 0.031);
        assertNotEquals(poses[0], poses[1], "it spins with time");
    }

    @Test
    void rulesDecideItemsAndEveryPairCombines() {
        // vanishing_curse is a key the rules do not list: vanilla's answer stands
        for (String rule : List.of("mending stick +", "sharpness trident +", "sharpness iron_spear +", "sharpness diamond_pickaxe -",
                "multishot crossbow +", "multishot bow -", "looting bow +", "knockback diamond_axe -", "bribezo:cleaving diamond_axe +",
                "bribezo:cleaving diamond_sword -", "vanishing_curse stick -", "vanishing_curse diamond_sword +")) {
            // part[0] is looked up as an enchantment, part[1] through the item registry, and
            // part[2] is the expected answer.
            String[] part = rule.split(" ");
            class_1887 value = enchantment(part[0]).comp_349();
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(part[1])));
            assertEquals(List.of(part[2].equals("+"), part[2].equals("+")), List.of(value.method_60046(stack), value.method_8192(stack)), rule);
        }

        for (String pair : List.of("sharpness smite", "protection fire_protection")) {
            assertTrue(class_1887.method_60033(enchantment(pair.split(" ")[0]), enchantment(pair.split(" ")[1])), pair);
        }
        assertFalse(class_1887.method_60033(enchantment("mending"), enchantment("mending")), "not with itself");
    }

    @Test
    void cleavingAddsHalfASecondALevelUpToThree() {
        class_3218 world = new class_3218();
        int[] expectedTicks = {100, 110, 120, 130, 130};
        for (int level = 0; level < expectedTicks.length; level++) {
            // A new attacker and a new target for each level keep earlier hits from carrying over.
            class_3222 attacker = new class_3222(world);
            attacker.setStackInHand(class_1268.field_5808, with(class_1802.DIAMOND_AXE, "bribezo:cleaving", level));
            class_3222 target = new class_3222(world);
            target.blocking = true;
            attacker.interactionManager.attackEntity(target);
            assertEquals(expectedTicks[level], target.shieldDisabledTicks, "level " + level);
        }
    }

    @Test
    void sneakUseSpendsOnePointPerTwoDurabilityOfAMendingItem() {
        // points, damage, sneaking, mending level, levels spent -> points and damage after, and whether the use was taken
        int[][] cases = {{4, 11, 1, 1, 0, 0, 3, 1}, {10, 5, 1, 1, 0, 7, 0, 1}, {10, 5, 0, 1, 0, 10, 5, 0}, {10, 5, 1, 0, 0, 10, 5, 0},
                {10, 0, 1, 1, 0, 10, 0, 0}, {0, 5, 1, 1, 0, 0, 5, 0}, {16, 5, 1, 1, 2, 16, 5, 0}};
        for (int[] c : cases) {
            class_3222 player = new class_3222(new class_3218());
            player.method_7255(c[0]);
            // c[4], the levels-spent column, is passed here with an empty stack before the use.
            player.method_7286(class_1799.field_8037, c[4]);
            player.setSneaking(c[2] == 1);
            class_1799 sword = with(class_1802.DIAMOND_SWORD, "mending", c[3]);
            sword.method_7974(c[1]);
            class_1269 result = player.interactionManager.method_14256(player, player.method_73183(), sword, class_1268.field_5808);
            assertEquals(List.of(c[5], c[6], c[7] == 1 ? class_1269.field_52422 : class_1269.field_5811),
                    List.of(player.field_7495, sword.method_7919(), result), java.util.Arrays.toString(c));
        }
    }
}
