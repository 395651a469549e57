/*
 * Drives the sawmill end to end on a world that Host.start() has set up once. The tests place the
 * block, open a handler by main hand (the sawmill's own) or by off hand (the class a stonecutter
 * also opens), move stacks with slot clicks, choose recipes by button-click packets and draw the
 * client screen. Each test gets a fresh world from player(), with a sawmill at POS, so blocks and
 * inventories never carry over between tests. The recipe list is shared, so
 * screenDrawsScrollsAndSends puts it back in a finally block. Slots are read back as "count
 * namespace:path" strings so that one assertEquals can check several slots at once.
 */
package com.bribezo.sawmill;

import static net.minecraft.class_1268.OFF_HAND;
import static net.minecraft.class_1268.field_5808;
import static net.minecraft.class_1713.field_7790;
import static net.minecraft.class_1713.field_7794;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import com.bribezo.BribeZoMod;
import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The sawmill: placing, opening, cutting, the stonecutter's order of wood options, and the screen. */
class SawmillTest {
    static final class_2338 POS = new class_2338(0, 1, 0);

    /**
     * Runs the mod's entrypoints and applies its mixins before any test; later calls to start
     * return at once.
     */
    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * An id without a namespace resolves under minecraft, as the asserted "2 minecraft:oak_log"
     * for the input "oak_log" shows.
     */
    static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(id)), count);
    }

    /**
     * Keeps only the path of the registry id, so "minecraft:oak_planks" becomes "oak_planks",
     * which is the form frame and cutterOptions compare.
     */
    static String id(Object stack) {
        return class_7923.field_41178.method_10221(((class_1799) stack).method_7909()).method_12832();
    }

    /**
     * Uses the hand on the top face of pos, hitting the block's centre, and returns the result so
     * that a test can check it.
     */
    static class_1269 use(class_3222 player, class_2338 pos, class_1268 hand) {
        return player.interactionManager.method_14262(player, player.method_73183(), player.method_5998(hand), hand,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    /** By the sawmill at POS. */
    static class_3222 player() {
        // A new world per call keeps one test's placed blocks and dropped items out of the next.
        class_3218 world = new class_3218();
        world.method_8501(POS, BribeZoMod.SAWMILL_BLOCK.method_9564());
        return new class_3222(world);
    }

    static void click(class_1657 player, int slot, class_1713 action) {
        // Always button 0; outputRightClickedTakesTheWholeResult calls the handler directly to use
        // button 1.
        player.field_7512.method_7593(slot, 0, action, player);
    }

    /** Clicks the stack from hotbar slot 0 (handler slot 29) onto slot 0. */
    static void input(class_1657 player, class_1799 stack) {
        player.method_31548().method_5447(0, stack);
        // Picks up the hotbar stack onto the cursor; if slot 0 rejects it, as it does stone, the
        // stack stays on the cursor and the input slot reads empty.
        click(player, 29, field_7790);
        click(player, 0, field_7790);
    }

    /** Opened the sawmill (main hand) or the block's handler (off hand) with the input in. */
    static class_3222 open(class_1268 hand, String input, int count) {
        class_3222 player = player();
        // The hand decides which handler opens, so slot 0 is the sawmill input for the main hand
        // and the stonecutter-class input for the off hand.
        use(player, POS, hand);
        input(player, stack(input, count));
        return player;
    }

    static String at(class_1703 handler, int slot) {
        return handler.method_7611(slot).method_7677().toString();
    }

    @Test
    void placeFacesAwayAndAnswersAsWritten() {
        class_3222 player = player();
        player.method_31548().method_5447(0, stack("bribezo:sawmill", 2));
        player.method_36456(90); // facing west
        class_2338 below = new class_2338(1, 1, 0);
        player.method_73183().method_8501(below, class_2246.STONE.method_9564());
        // Clicking the top of the stone at (1, 1, 0) places the sawmill one block up at (1, 2, 0),
        // which is read back below, and uses one of the two items.
        use(player, below, field_5808);
        class_2680 state = player.method_73183().method_8320(new class_2338(1, 2, 0));
        assertEquals(class_2350.field_11034, state.method_11654(SawmillBlock.FACING));
        assertEquals(1, player.method_31548().method_5438(0).method_7947());
        // A quarter turn clockwise and a front-back mirror must each map the placed facing to the
        // fixed facing asserted.
        assertEquals(class_2350.field_11035, state.method_26186(class_2470.CLOCKWISE_90).method_11654(SawmillBlock.FACING));
        assertEquals(class_2350.field_11039, state.mirror(class_2415.FRONT_BACK).method_11654(SawmillBlock.FACING));
        // The outline is the full one-block footprint, 9/16 of a block high.
        assertEquals(new class_265(0, 0, 0, 1, 9 / 16.0, 1), state.getOutlineShape(player.method_73183(), POS));
        assertTrue(state.hasSidedTransparency() && !state.canPathfindThrough(class_10.LAND));
    }

    @Test
    void openSawmillByMainHandElseAStonecutterKeptOpen() {
        class_3222 player = player();
        assertEquals(class_1269.field_5812, use(player, POS, field_5808));
        assertInstanceOf(SawmillScreenHandler.class, player.field_7512);
        // the off hand passes to the block's use, with or without an item; a spectator gets its factory
        List<Object> opened = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            player.setStackInHand(OFF_HAND, stack(i == 0 ? "air" : "stick", 1));
            player.interactionManager.spectator = i == 2;
            use(player, POS, OFF_HAND);
            assertSame(class_3971.class, player.field_7512.getClass());
            opened.add(player.field_7512);
        }
        assertEquals(3, opened.stream().distinct().count());
        // After a tick the spectator's handler is still open; once the block at POS is broken, the
        // next tick closes it and the player falls back to its own inventory handler.
        player.tick();
        assertSame(opened.get(2), player.field_7512);
        player.interactionManager.method_14266(POS);
        player.tick();
        assertSame(player.field_7498, player.field_7512);
        // other blocks pass: a stonecutter opens its own handler, which stays open there
        player.interactionManager.spectator = false;
        player.method_73183().method_8501(POS, class_2246.STONECUTTER.method_9564());
        use(player, POS, field_5808);
        player.tick();
        // The stonecutter's handler passes the same tick check, so it is still open after the
        // tick.
        assertSame(class_3971.class, player.field_7512.getClass());
    }

    @Test
    void mainHandOpensThroughTheExtendedFactoryAndTheClientScreenFromItsData() {
        class_3222 player = player();
        use(player, POS, field_5808);
        // The first packet sent on opening is replayed on a new client, which must rebuild a
        // SawmillScreenHandler with the same sync id and show a SawmillScreen.
        var packet = (OpenScreenS2CPacket) player.networkHandler.sentPackets.get(0);
        class_746 client = class_310.method_1551().field_1724 = new class_746(new class_1937(true), new class_634());
        client.field_3944.onOpenScreen(packet);
        assertEquals(player.field_7512.field_7763, assertInstanceOf(SawmillScreenHandler.class, client.field_7512).field_7763);
        assertInstanceOf(SawmillScreen.class, class_310.method_1551().currentScreen);
    }

    @Test
    void cutSelectsTakesAndGivesInputBack() {
        class_3222 player = open(field_5808, "oak_log", 3);
        var handler = (SawmillScreenHandler) player.field_7512;
        // Recipe 2 of oak logs is stairs (planks, slab, stairs): taking it uses one of the three
        // logs, puts 4 stairs on the cursor and refills the output with 4 more because logs
        // remain.
        player.networkHandler.method_12055(new class_2811(handler.field_7763, 2));
        click(player, 1, field_7790);
        assertEquals(List.of("2 minecraft:oak_log", "4 minecraft:oak_stairs", "4 minecraft:oak_stairs"),
                List.of(at(handler, 0), at(handler, 1), handler.method_34255().toString()));
        // Closing hands back both the cursor and the input, the cursor's stack landing first.
        player.method_7346();
        assertEquals(List.of("4 minecraft:oak_stairs", "2 minecraft:oak_log"),
                player.method_31548().method_67533().stream().filter(s -> !s.method_7960()).map(Object::toString).toList());
    }

    static List<String> outputs(String input) {
        // Each recipe as "group:outputPath", for example "oak:oak_planks".
        return SawmillRecipes.getRecipesFor(stack(input, 1)).stream().map(r -> r.getGroup() + ":" + id(r.getOutput())).toList();
    }

    @Test
    void lookupPerWoodAndPlanks() {
        // Every log gives ten outputs grouped under its wood in a fixed order, and its planks give
        // four of them in the same order.
        for (String log : class_1802.WOOD_LOGS) {
            String w = class_1802.woodOf(log);
            assertEquals(Stream.of("planks", "slab", "stairs", "fence", "fence_gate", "door", "trapdoor", "button", "pressure_plate", "sign")
                    .map(k -> w + ":" + w + "_" + k).toList(), outputs(log));
            assertEquals(Stream.of("slab", "stairs", "fence", "button").map(k -> w + ":" + w + "_" + k).toList(), outputs(w + "_planks"));
        }
        // an item without recipes stays out of the input slot
        assertEquals("0 minecraft:air", at(open(field_5808, "stone", 1).field_7512, 0));
    }

    @Test
    void selectionOutOfRangeIsRefused() {
        class_3222 player = open(field_5808, "oak_log", 1);
        var handler = (SawmillScreenHandler) player.field_7512;
        // Oak logs have ten recipes, so only 0 to 9 are accepted; 10 and -1 leave no selection and
        // an empty output.
        assertFalse(handler.method_7604(player, 10) || handler.method_7604(player, -1));
        assertEquals("-1 0 minecraft:air", handler.getSelectedRecipe() + " " + at(handler, 1));
        // 9 is taken, 10 is out of range, and the packet with another sync id is ignored, so the
        // selection stays 9 and survives adding two more logs.
        player.networkHandler.method_12055(new class_2811(handler.field_7763, 9));
        player.networkHandler.method_12055(new class_2811(handler.field_7763, 10));
        player.networkHandler.method_12055(new class_2811(handler.field_7763 + 1, 3));
        input(player, stack("oak_log", 2));
        assertEquals("9 3 minecraft:oak_sign", handler.getSelectedRecipe() + " " + at(handler, 1));
    }

    @Test
    void outputTakeAndShiftClicks() {
        class_3222 player = open(field_5808, "birch_log", 1);
        var handler = (SawmillScreenHandler) player.field_7512;
        // Recipe 1 of birch logs is the slab, and one log gives 8.
        handler.method_7604(player, 1);
        click(player, 1, field_7790);
        assertEquals("8 minecraft:birch_slab", handler.method_34255().toString());
        // The only log is used up, so the recipe list empties and the selection resets to -1.
        assertEquals("0 minecraft:air 0 minecraft:air [] -1",
                at(handler, 0) + " " + at(handler, 1) + " " + handler.getAvailableRecipes() + " " + handler.getSelectedRecipe());
        // inventory to the input when accepted; output to the inventory's end; input to its start
        player.method_31548().method_5447(9, stack("spruce_log", 5));
        player.method_31548().method_5447(10, stack("stone", 1));
        click(player, 2, field_7794);
        // Stone has no recipe, so its shift-click leaves it in slot 3.
        click(player, 3, field_7794);
        handler.method_7604(player, 0);
        assertEquals("5 minecraft:spruce_log 1 minecraft:stone", at(handler, 0) + " " + at(handler, 3));
        // Shift-clicking the input sends it to the start of the inventory, handler slot 2.
        click(player, 0, field_7794);
        assertEquals("5 minecraft:spruce_log", at(handler, 2));
        click(player, 2, field_7794);
        handler.method_7604(player, 0);
        // each output shift-clicked out uses one input, as a clicked take does
        click(player, 1, field_7794);
        assertEquals("20 minecraft:spruce_planks 0 minecraft:air []", at(handler, 37) + " " + at(handler, 0) + " " + handler.getAvailableRecipes());
    }

    @Test
    void outputShiftedWithRoomForPartHandsTheRestToThePlayer() {
        class_3222 player = open(field_5808, "birch_log", 1);
        var handler = (SawmillScreenHandler) player.field_7512;
        handler.method_7604(player, 1);
        // Hotbar slot 0 (handler slot 29) has room for 3 of the 8 slabs, and every other slot is
        // full of stone.
        for (int i = 0; i < 36; i++) {
            player.method_31548().method_5447(i, i == 0 ? stack("birch_slab", 61) : stack("stone", 64));
        }
        click(player, 1, field_7794);
        // 61 + 3 = 64 stay in the inventory, the other 5 drop into the world as one item entity,
        // and the log is used.
        assertEquals("64 minecraft:birch_slab 0 minecraft:air", at(handler, 29) + " " + at(handler, 0));
        assertEquals(List.of("5 minecraft:birch_slab"), player.method_73183().entities().stream().map(e -> ((class_1264.ItemEntity) e).getStack().toString()).toList());
    }

    @Test
    void outputRightClickedTakesTheWholeResult() {
        class_3222 player = open(field_5808, "birch_log", 1);
        var handler = (SawmillScreenHandler) player.field_7512;
        handler.method_7604(player, 1);
        // Button 1 on the output still takes all 8 slabs, not half, and uses the log.
        handler.method_7593(1, 1, field_7790, player);
        assertEquals("8 minecraft:birch_slab 0 minecraft:air", handler.method_34255() + " " + at(handler, 0));
    }

    static String cutterOptions(String input) {
        // Lists the off-hand handler's options for the input, joined by spaces, or "" when there
        // are none.
        class_3222 player = open(OFF_HAND, input, 1);
        class_10352 context = class_10363.method_65008(player.method_73183());
        return ((class_3971) player.field_7512).getAvailableRecipes().comp_3255().stream()
                .map(e -> id(e.comp_3254().comp_3251().method_64742(context))).reduce((a, b) -> a + " " + b).orElse("");
    }

    @Test
    void stonecutterOrdersWoodOnly() {
        assertEquals("stripped_oak_log oak_planks oak_slab oak_stairs oak_fence oak_fence_gate oak_door oak_trapdoor oak_button"
                + " oak_pressure_plate crafting_table composter ladder chiseled_bookshelf oak_shelf oak_sign chest barrel stick", cutterOptions("oak_log"));
        // Stone's three options are checked in place, alongside the wood order above.
        assertEquals("stone_slab stone_stairs stone_bricks", cutterOptions("stone"));
    }

    @Test
    void orderForLogAndPlanksInputs() {
        assertEquals("cherry_slab cherry_stairs cherry_fence cherry_fence_gate cherry_door cherry_trapdoor cherry_button"
                + " cherry_pressure_plate ladder cherry_sign bowl stick", cutterOptions("cherry_planks"));
        // Bamboo blocks and stems also start with their stripped form and then planks.
        assertTrue(cutterOptions("bamboo_block").startsWith("stripped_bamboo_block bamboo_planks "));
        assertTrue(cutterOptions("warped_stem").startsWith("stripped_warped_stem warped_planks "));
    }

    static List<List<Object>> drawn(class_437 screen, String call) {
        class_332 context = new class_332();
        // Renders once at mouse (0, 0) into a recording context and keeps the arguments of each
        // call with the given name, in draw order.
        screen.method_25394(context, 0, 0, 0);
        return context.drawn.stream().filter(d -> d.call().equals(call)).map(class_332.Drawn::args).toList();
    }

    /** Items drawn, the first and where; the thumb (the texture 12 wide): x, y, u. */
    static String frame(class_437 screen) {
        List<List<Object>> items = drawn(screen, "drawItem");
        // For example "12 oak_planks[152, 115][219, 115, 176.0]": twelve items, the first at (152,
        // 115), and the thumb at (219, 115) with u 176.
        return items.size() + " " + id(items.get(0).get(0)) + items.get(0).subList(1, 3)
                + drawn(screen, "drawTexture").stream().filter(a -> a.get(6).equals(12)).findFirst().orElseThrow().subList(2, 5);
    }

    @Test
    void screenDrawsScrollsAndSends() {
        // ten more log recipes make 20: five rows, two past the grid
        var extra = Stream.generate(() -> new SawmillRecipe(class_1802.field_8583, class_1802.field_8600, 1, "oak")).limit(10).toList();
        // The shared list now gives oak logs 20 recipes, so the finally block must remove these or
        // later tests would see them.
        SawmillRecipes.getAll().addAll(extra);
        try {
            class_310 client = class_310.method_1551();
            class_634 network = new class_634();
            class_746 player = client.field_1724 = new class_746(new class_1937(true), network);
            var handler = BribeZoMod.SAWMILL_SCREEN_HANDLER.create(7, player.method_31548(), new SawmillScreenHandler.SawmillData(POS));
            player.field_7512 = handler;
            input(player, stack("oak_log", 1));
            class_437 screen = class_3929.create(handler.getType(), handler, player.method_31548(), class_2561.method_43473());
            screen.init(client, 376, 366); // panel at (100, 100)
            // Twelve buttons show, three rows of four: one notch down moves the first shown recipe
            // from planks to oak_fence_gate, recipe 4.
            assertEquals("12 oak_planks[152, 115][219, 115, 176.0]", frame(screen));
            assertEquals(2, drawn(screen, "drawText").size(), "the title and the inventory's, opaque");
            // a wheel notch down moves one of two rows; dragging the thumb to the end shows the last page
            assertTrue(screen.method_25401(0, 0, 0, -1));
            assertEquals("12 oak_fence_gate[152, 115][219, 135, 176.0]", frame(screen));
            // Pressing on the thumb and dragging it to y 161.5 stops at the last row offset: the
            // first shown item is oak_pressure_plate, recipe 8, and the thumb sits at 154.
            assertTrue(screen.method_25402(new class_11909(220, 136, 0), false));
            assertTrue(screen.method_25403(new class_11909(220, 161.5, 0), 0, 25));
            assertEquals("12 oak_pressure_plate[152, 115][219, 154, 176.0]", frame(screen));
            // the second button of the first row is recipe 9
            assertTrue(screen.method_25402(new class_11909(172, 116, 0), false));
            // Two rows down and the second button give 2 × 4 + 1 = 9.
            assertEquals(9, handler.getSelectedRecipe());
            // Selecting sends exactly one button-click packet, with sync id 7 and index 9.
            assertEquals(List.of(new class_2811(7, 9)), network.sentPackets);
        } finally {
            SawmillRecipes.getAll().removeAll(extra);
        }
    }
}
