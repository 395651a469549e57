/*
 * Checks the kiln block through the test host: world() builds a server world holding four smelting
 * recipes, blasting and smoking entries for ORE and BEEF, and a kiln at POS. load() fills the
 * kiln's input and fuel and then opens it through use(). tick() advances block entities one step
 * at a time, so the tests can read cook progress, fuel and output after an exact number of ticks.
 * Each test builds its own world, so the only state shared between tests is the item constants and
 * the host started once before them.
 */
package com.bribezo.kiln;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.bribezo.BribeZoMod;
import host.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3858;
import net.minecraft.class_3859;
import net.minecraft.class_3862;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_8786;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The kiln: opening it, cooking (skipping blast and smoke inputs, with its boost), experience. */
class KilnTest {
    /**
     * Bare items with default settings, shared by every test; only the recipes in world() give
     * them meaning. For example, CLAY smelts to BRICK in 200 ticks and QUICK smelts to BRICK in 4.
     */
    private static final class_1792 CLAY = item(), BRICK = item(), ORE = item(), INGOT = item(), BEEF = item(), STEAK = item(), QUICK = item();
    private static final class_2338 POS = new class_2338(1, 2, 3);

    @BeforeAll
    static void start() {
        // Starts the test host once for the class, before any test builds a world or a player.
        Host.start();
    }

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }

    /**
     * Wraps a recipe in a key whose first identifier is "recipe" and whose second is the given id,
     * the form the world's recipe manager is built from below.
     */
    private static class_8786<?> entry(String id, class_1874 recipe) {
        return new class_8786<>(new class_5321<>(class_2960.method_60656("recipe"), class_2960.method_60656(id)), recipe);
    }

    private static class_1874 smelting(class_1792 in, class_1792 out, float xp, int time) {
        // The empty braces make an anonymous subclass. The test uses it as a plain smelting recipe
        // with the given input, output, experience and cook time in ticks.
        return new class_1874(in, new class_1799(out), xp, time) { };
    }

    /** A server world with a few recipes and a kiln at POS. */
    private static class_3218 world() {
        // ORE and BEEF also get entries under two other recipe types (blast_ingot and
        // smoke_steak), which the skip test depends on. QUICK cooks in 4 ticks for 0.5 experience,
        // so the experience and boost tests need only a handful of ticks.
        class_3218 world = new class_3218(new class_1863(Map.of(
                class_3956.field_17546, List.of(entry("brick", smelting(CLAY, BRICK, 1, 200)), entry("ingot", smelting(ORE, INGOT, 1, 200)),
                        entry("steak", smelting(BEEF, STEAK, 1, 200)), entry("quick", smelting(QUICK, BRICK, 0.5f, 4))),
                class_3956.field_17547, List.of(entry("blast_ingot", new class_3859(ORE, new class_1799(INGOT)))),
                class_3956.field_17548, List.of(entry("smoke_steak", new class_3862(BEEF, new class_1799(STEAK)))))));
        // After the kiln's default state is placed, the tests fetch the block entity at POS and
        // cast it to KilnBlockEntity.
        world.method_8652(POS, BribeZoMod.KILN_BLOCK.method_9564(), 3);
        return world;
    }

    private static class_3222 use(class_3218 world) {
        class_3222 player = new class_3222(world);
        // Uses the block with an empty main hand, hitting the top face at the block centre;
        // whatever this opens becomes the player's current handler.
        player.interactionManager.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(class_243.method_24953(POS), class_2350.field_11036, POS, false));
        return player;
    }

    /** Loads the kiln with input and one oak plank of fuel; the player who opened it. */
    private static class_3222 load(class_3218 world, class_1799 input) {
        KilnBlockEntity kiln = (KilnBlockEntity) world.method_8321(POS);
        // Slot 0 is the input, slot 1 the fuel and slot 2 the output, as the assertions read them.
        kiln.method_5447(0, input);
        kiln.method_5447(1, new class_1799(class_1802.field_8118));
        // The kiln is filled before it is opened, so the returned player's handler already shows
        // the loaded slots.
        return use(world);
    }

    private static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Only block entities advance, so every tick count in the tests is a count of these
            // calls.
            world.tickBlockEntities();
        }
    }

    @Test
    void usingTheKilnOpensTheFurnaceHandlerWithItsTitleAndCountsTheStat() {
        class_3218 world = world();
        class_3222 player = use(world);
        class_3858 handler = assertInstanceOf(class_3858.class, player.field_7512);
        // The handler's slot 0 must be backed by the very block entity at POS, and the title is
        // the kiln's translation key.
        assertSame(world.method_8321(POS), handler.method_7611(0).field_7871);
        assertEquals("container.bribezo.kiln", player.screenTitle.getString());
        assertEquals(1, player.getStat(class_3468.field_15379));

        // With the block entity gone, using the block opens nothing: the current handler stays the
        // player's own and the stat is not counted.
        world.removeBlockEntity(POS);
        class_3222 other = use(world);
        assertSame(other.field_7498, other.field_7512);
        assertEquals(0, other.getStat(class_3468.field_15379));
    }

    @Test
    void kilnSmeltsTwiceAsFast() {
        class_3218 world = world();
        KilnBlockEntity kiln = (KilnBlockEntity) world.method_8321(POS);
        class_3858 handler = (class_3858) load(world, new class_1799(CLAY, 2)).field_7512;
        // Each tick adds two units, but the boost stops at total minus one. So after 100 ticks
        // progress is 199 of 200 and the output is still empty; the 101st tick adds the last
        // single unit and yields the brick.
        tick(world, 100);
        assertTrue(kiln.method_5438(2).method_7960());
        assertEquals(199f / 200, handler.getCookProgress());
        tick(world, 1);
        assertTrue(kiln.method_5438(2).method_31574(BRICK));
        // One clay is left, and the single plank has been taken from the fuel slot to burn.
        assertEquals(1, kiln.method_5438(0).method_7947());
        assertTrue(kiln.method_5438(1).method_7960());
    }

    @Test
    void takingTheResultGivesTheRecipesExperience() {
        class_3218 world = world();
        class_3222 player = load(world, new class_1799(QUICK, 2));
        // By the timings in the boost test, both QUICK items are done by the fifth tick, so the
        // output holds two results worth 0.5 each, adding up to the 1 checked below.
        tick(world, 5);
        // A pickup click on output slot 2 with an empty cursor takes the whole result stack.
        player.field_7512.method_7593(2, 0, class_1713.field_7790, player);
        assertEquals(2, player.field_7512.method_34255().method_7947());
        assertEquals(1, player.field_7495);
    }

    @Test
    void inputsWithABlastingOrSmokingRecipeAreNeverCookedWhileTheFuelBurns() {
        for (class_1792 input : List.of(ORE, BEEF)) {
            class_3218 world = world();
            KilnBlockEntity kiln = (KilnBlockEntity) world.method_8321(POS);
            // Lighting the kiln on clay first means fuel is already burning when ORE or BEEF
            // replaces the input on the next line.
            class_3858 handler = (class_3858) load(world, new class_1799(CLAY)).field_7512;
            tick(world, 1);
            kiln.method_5447(0, new class_1799(input));
            // After 251 ticks in all, the plank still has 50 of its 300 burn ticks, yet cook
            // progress stays zero and the one input item is untouched.
            tick(world, 250);
            assertTrue(handler.isBurning());
            assertEquals(50f / 300, handler.getFuelProgress());
            assertEquals(0f, handler.getCookProgress());
            assertEquals(1, kiln.method_5438(0).method_7947());
            assertTrue(kiln.method_5438(2).method_7960());
        }
    }

    @Test
    void boostStopsAtTotalMinusOneAndNeedsRoomInTheOutput() {
        class_3218 world = world();
        KilnBlockEntity kiln = (KilnBlockEntity) world.method_8321(POS);
        // 62 bricks leave room for exactly two more before the 64 the test treats as full.
        kiln.method_5447(2, new class_1799(BRICK, 62));
        class_3858 handler = (class_3858) load(world, new class_1799(QUICK, 3)).field_7512;
        tick(world, 2);
        // The first QUICK takes three ticks, and the second, asserted below, takes two.
        assertEquals(3 / 4f, handler.getCookProgress());
        tick(world, 1);
        assertEquals(63, kiln.method_5438(2).method_7947());
        // room for exactly one more result: still boosted
        tick(world, 1);
        assertEquals(2 / 4f, handler.getCookProgress());
        tick(world, 1);
        assertEquals(64, kiln.method_5438(2).method_7947());
        // With the output at 64, ten more ticks cook nothing: progress is zero and the third QUICK
        // remains.
        tick(world, 10);
        assertEquals(0f, handler.getCookProgress());
        assertEquals(1, kiln.method_5438(0).method_7947());
        assertEquals(64, kiln.method_5438(2).method_7947());
    }

    @Test
    void onlyAServerWorldGetsATicker() {
        KilnBlock kiln = (KilnBlock) BribeZoMod.KILN_BLOCK;
        class_2680 state = kiln.method_9564();
        // A client world, built with true, gets no ticker and a server world gets one; asking with
        // the sawmill's block entity type returns null even on the server.
        assertNull(kiln.method_31645(new class_1937(true), state, BribeZoMod.KILN_BLOCK_ENTITY));
        assertNotNull(kiln.method_31645(world(), state, BribeZoMod.KILN_BLOCK_ENTITY));
        assertNull(kiln.method_31645(world(), state, BribeZoMod.SAWMILL_BLOCK_ENTITY));
    }
}
