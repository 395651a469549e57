/*
 * Plays a server player against an anvil at POS. setUp sets stone below it and an anvil on it,
 * gives the player 30 levels and opens the screen through method_14262. Helpers move stacks by
 * pick-up clicks: screen slots 0 and 1 are the inputs, 2 the output, and 3 shows inventory slot 9,
 * where put stages each stack. Tests cover how PersistentAnvilBlockEntity keeps, holds, syncs and
 * drops inputs. They also cover the combine and rename cost rules, AnvilNameFormatter's code
 * parsing and the client screen's controls.
 */
package com.bribezo.anvil;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.bribezo.BribeZoMod;
import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The anvil: inputs kept on it, combine and rename rules, name codes, the screen's controls. */
class AnvilTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * The helpers and tests reuse these two items throughout.
     */
    static final class_1792 SWORD = class_1802.IRON_SWORD, INGOT = class_1802.IRON_INGOT;
    class_3218 world;
    class_3222 player;
    class_1706 anvil;
    /**
     * Next empty screen slot for put-away stacks. It starts at 4 because put stages stacks in slot
     * 3, and each use moves it on, so no two stacks land in the same slot.
     */
    int free = 4;

    @BeforeAll
    static void start() {
        Host.start();
    }

    @BeforeEach
    void setUp() {
        world = new class_3218();
        world.method_8652(POS.method_10074(), class_2246.STONE.method_9564(), 3);
        world.method_8652(POS, class_2246.ANVIL.method_9564(), 3);
        player = new class_3222(world);
        // Thirty levels: the 4-level repair test leaves 26.
        player.field_7520 = 30;
        anvil = open();
    }

    class_1706 open() {
        player.interactionManager.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(null, class_2350.field_11036, POS, false));
        // The screen opened by the use call, read from the player's current handler field.
        return (class_1706) player.field_7512;
    }

    /** Into the inventory, onto the cursor, into the slot. */
    void put(int slot, class_1799 stack) {
        // Inventory slot 9 appears as screen slot 3, so the first click lifts the stack onto the
        // cursor and the second drops it in the target slot.
        player.method_31548().method_5447(9, stack);
        click(3);
        click(slot);
    }

    void clear(int slot) {
        click(slot);
        // Lifts the slot's stack and parks it in the next free slot.
        click(free++);
    }

    void click(int slot) {
        // Button 0 with action field_7790 for every click.
        anvil.method_7593(slot, 0, class_1713.field_7790, player);
    }

    class_1799 take() {
        // The result stays on the cursor, so callers read it with method_34255 and must put it
        // somewhere before it gets in the way of the next click.
        click(2);
        return anvil.method_34255();
    }

    class_1799 in(int slot) {
        return anvil.method_7611(slot).method_7677();
    }

    void rename(String name) {
        // Goes through the server's network handler, as a rename packet from a client would.
        player.networkHandler.onRenameItem(new class_2855(name));
    }

    static class_1799 sword(int damage, int repairCost) {
        class_1799 stack = new class_1799(SWORD);
        stack.method_7974(damage);
        // Repair cost is stored as the field_49639 component.
        stack.method_57379(class_9334.field_49639, repairCost);
        return stack;
    }

    static class_1799 enchanted(class_1792 item, class_6880<class_1887> enchantment, int level) {
        class_1799 stack = new class_1799(item);
        class_1890.method_57530(stack, new class_9304(Map.of(enchantment, level)));
        return stack;
    }

    static class_6880<class_1887> enchantment(String id, int anvilCost, class_1792 only) {
        // A null only makes the enchantment accept every item. The third argument is its maximum
        // level, 5, which the capping check relies on.
        return class_6880.of(class_2960.method_60655("test", id), new class_1887(class_2561.method_43473(),
                stack -> only == null || stack.method_31574(only), 5, anvilCost, null));
    }

    /**
     * Null when no PersistentAnvilBlockEntity stands at POS.
     */
    PersistentAnvilBlockEntity entity() {
        return PersistentAnvilBlockEntity.get(world, POS);
    }

    @Test
    void closingKeepsInputsOnTheAnvilAndOpeningLoadsThem() {
        player.method_7346();
        // The block entity is removed first, so the next open must create it.
        world.removeBlockEntity(POS);
        anvil = open();
        assertNotNull(entity(), "using the anvil made it");
        put(0, sword(10, 0));
        put(1, new class_1799(INGOT, 3));
        player.method_7346();
        // Closing put the inputs on the anvil, so method_5442 finds the inventory empty.
        assertTrue(player.method_31548().method_5442(), "nothing handed back");

        anvil = open();
        assertEquals(SWORD, in(0).method_7909());
        assertEquals(3, in(1).method_7947());
        // Only the ingots stay in slot 1 after this.
        clear(0);
        player.method_7346();

        anvil = open();
        // On reopening, a lone stored second input is loaded into slot 0.
        assertEquals(INGOT, in(0).method_7909(), "a lone second input moves first");
        assertTrue(in(1).method_7960());
    }

    @Test
    void aSecondScreenOpenAtTheAnvilGetsNoneOfItsInputs() {
        put(0, sword(10, 0));
        class_3222 first = player;
        // A second player opens the same anvil while the first screen is still open.
        player = new class_3222(world);
        class_1706 second = open();
        assertTrue(second.method_7611(0).method_7677().method_7960(), "the first screen holds them");
        player.method_7346();
        first.method_7346();
        // Once both screens close, the inputs stored by the first come back in a new screen.
        assertEquals(SWORD, open().method_7611(0).method_7677().method_7909(), "kept for the next screen");
    }

    @Test
    void inputsLeftInAScreenWhoseAnvilWoreStayOnTheWornAnvil() {
        put(1, new class_1799(INGOT, 64));
        // Each taken repair may wear the anvil. The loop stops as soon as the block at POS is no
        // longer field ANVIL, or after 30 tries.
        for (int i = 0; i < 30 && world.method_8320(POS).method_26204() == class_2246.ANVIL; i++) {
            put(0, sword(10, 0));
            take();
            click(free++);
        }
        assertSame(class_2246.CHIPPED_ANVIL, world.method_8320(POS).method_26204());
        // Placed in a screen opened on the unworn anvil, the stack is still mirrored onto the
        // replacement block entity.
        put(0, sword(10, 0));
        assertEquals(SWORD, entity().getStoredInput(0).method_7909(), "mirrored onto the worn anvil");
        player.method_7346();
        assertEquals(SWORD, entity().getStoredInput(0).method_7909());
        // No inventory stack has damage 10, so the sword was not returned on close. The repaired
        // swords put away in the loop have damage 0.
        assertTrue(player.method_31548().method_67533().stream().noneMatch(s -> s.method_7919() == 10), "not handed back");
    }

    @Test
    void storedInputsReachClientsAndLieOnTheTopFace() {
        put(0, sword(0, 0));
        put(1, new class_1799(INGOT, 2));
        player.method_7346();
        // Storing the inputs marks POS in the chunk manager so the change is sent to clients.
        assertTrue(world.method_14178().marked().contains(POS));

        class_1937 client = new class_1937(true);
        // A client world whose anvil has property field_9883 set to field_11034, the axis the two
        // items are spread along.
        client.method_8652(POS, class_2246.ANVIL.method_9564().method_11657(class_2199.field_9883, class_2350.field_11034), 3);
        PersistentAnvilBlockEntity seen = PersistentAnvilBlockEntity.get(client, POS);
        // Loads the client entity from the nbt of the server entity's update packet, the same
        // route the data takes to a client.
        seen.readNbt(((class_2622) entity().method_38235()).nbt());
        assertEquals(2, seen.getStoredInput(1).method_7947(), "saved, sent and loaded");

        List<class_11659.ItemDraw> both = render(seen);
        assertEquals(2, both.size());
        // m30 is the x translation. Two items sit 0.48 apart.
        assertEquals(0.48F, both.get(0).pose().m30() - both.get(1).pose().m30(), 1e-5, "apart along east");
        seen.setStoredStacks(new class_1799(INGOT), class_1799.field_8037);
        List<class_11659.ItemDraw> one = render(seen);
        assertEquals(1, one.size());
        // A single item is centred at x 0.5 and sits at y 1.01, just above the top face.
        assertEquals(0.5F, one.get(0).pose().m30(), 1e-5);
        assertEquals(1.01F, one.get(0).pose().m31(), 1e-5);
    }

    static List<class_11659.ItemDraw> render(PersistentAnvilBlockEntity entity) {
        // Uses the factory BribeZoClient registered, then extracts the state and submits it into a
        // fresh queue.
        var renderer = (class_827<PersistentAnvilBlockEntity, class_11954>) class_5616.factory(BribeZoMod.PERSISTENT_ANVIL_BLOCK_ENTITY)
                .create(new class_5614.class_5615(class_310.method_1551().method_65386()));
        class_11954 state = renderer.method_74335();
        renderer.method_74331(entity, state, 0, null, null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, null);
        return queue.items;
    }

    @Test
    void anvilBreakingOnLandingDropsTheStoredInputs() {
        put(0, sword(0, 0));
        player.method_7346();
        // A falling anvil block at POS is ticked once. It breaks on landing, empties the stored
        // inputs and leaves the sword as an item entity.
        new class_1540(world, 0.5, 64, 0.5, class_2246.ANVIL.method_9564()).tick();
        assertTrue(entity().getStoredInput(0).method_7960());
        assertTrue(world.entities().stream().anyMatch(e -> e instanceof class_1264.ItemEntity item && item.getStack().method_31574(SWORD)));
    }

    @Test
    void minedAnvilDropsItsStoredInputsOnceAtIt() {
        put(0, sword(10, 0));
        put(1, new class_1799(INGOT, 4));
        player.method_7346();
        // Exactly two item entities, each at x 0.5, show the stored inputs were dropped once, at
        // the anvil.
        assertTrue(player.interactionManager.method_14266(POS));
        assertEquals(List.of("1 minecraft:iron_sword 0.5", "4 minecraft:iron_ingot 0.5"), world.entities().stream().map(e -> ((class_1264.ItemEntity) e)
                .getStack().method_7947() + " " + class_7923.field_41178.method_10221(((class_1264.ItemEntity) e).getStack().method_7909()) + " " + e.method_23317()).toList());
    }

    @Test
    void repairMaterialRepairsAQuarterPerUnitForALevelEach() {
        // Damage 200 of 250. A unit mends a quarter, 62 points, so three units leave 14 and a
        // fourth is needed: four units at a level each cost 4 levels, and 30 − 4 = 26.
        put(0, sword(200, 0));
        put(1, new class_1799(INGOT, 5));
        assertEquals(4, anvil.getLevelCost());
        assertEquals(1, in(2).method_58694(class_9334.field_49639));
        assertEquals(0, take().method_7919());
        assertEquals(1, in(1).method_7947(), "four units used");
        assertEquals(26, player.field_7520);

        // This puts the repaired sword from the cursor back into slot 0, where it needs no repair,
        // so no output appears.
        click(0);
        assertTrue(in(2).method_7960(), "an undamaged item takes no repair");
    }

    @Test
    void twoOfTheSameItemMergeDurabilityAndRepairCosts() {
        // Remaining durability is 250 − 150 = 100 and 250 − 175 = 75, plus a 30 bonus, giving 205
        // and damage 45. Repair cost goes to 2 × max(3, 1) + 1 = 7.
        put(0, sword(150, 3));
        put(1, sword(175, 1));
        assertEquals(45, in(2).method_7919(), "100 + 75 + 30 of 250");
        assertEquals(7, in(2).method_58694(class_9334.field_49639));
        // Two levels for the merge, plus each input's prior repair cost.
        assertEquals(2 + 3 + 1, anvil.getLevelCost());

        clear(1);
        // A different item in slot 1 gives no output; two field_8600 stacks give none because they
        // cannot be damaged.
        put(1, new class_1799(class_1802.field_8102));
        assertTrue(in(2).method_7960(), "another item");
        clear(0);
        clear(1);
        put(0, new class_1799(class_1802.field_8600));
        put(1, new class_1799(class_1802.field_8600));
        assertTrue(in(2).method_7960(), "not damageable");
    }

    @Test
    void enchantmentsMergeFromBooksAtHalfCostCappedAtMax() {
        class_6880<class_1887> sharpness = enchantment("sharpness", 4, null);
        put(0, enchanted(SWORD, sharpness, 3));
        put(1, enchanted(class_1802.field_8598, sharpness, 3));
        // Equal levels 3 and 3 make 4. The cost is the output level times a multiplier: 4 from an
        // item, halved to 2 from a book.
        assertEquals(4, levelOnOutput(sharpness));
        assertEquals(2 * 4, anvil.getLevelCost(), "a book halves the multiplier");
        clear(1);
        put(1, enchanted(SWORD, sharpness, 3));
        assertEquals(4 * 4, anvil.getLevelCost(), "an item pays the full multiplier");

        clear(0);
        clear(1);
        put(0, enchanted(SWORD, sharpness, 5));
        put(1, enchanted(class_1802.field_8598, sharpness, 5));
        // 5 and 5 would make 6, but the cap is 5, so the book cost is 2 × 5.
        assertEquals(5, levelOnOutput(sharpness), "capped");
        assertEquals(2 * 5, anvil.getLevelCost());

        class_6880<class_1887> power = enchantment("power", 1, class_1802.field_8102);
        clear(1);
        put(1, enchanted(class_1802.field_8598, power, 2));
        // power accepts only field_8102, so it is dropped for the sword but kept when the base is
        // a book.
        assertEquals(0, levelOnOutput(power), "not for swords");
        clear(0);
        put(0, new class_1799(class_1802.field_8598));
        assertEquals(2, levelOnOutput(power), "a book takes any");
    }

    int levelOnOutput(class_6880<class_1887> enchantment) {
        return class_1890.method_57532(in(2)).method_57536(enchantment);
    }

    @Test
    void renameAloneIsFreeAndTakingItNeverWearsTheAnvil() {
        // With no levels at all, every rename-only take must cost 0.
        player.field_7520 = 0;
        put(0, sword(0, 2));
        assertTrue(in(2).method_7960(), "nothing to do");
        for (int i = 0; i < 40; i++) {
            rename("Blade " + i);
            assertEquals(0, anvil.getLevelCost());
            class_1799 named = take();
            assertEquals("Blade " + i, named.method_7964().getString());
            assertEquals(2, named.method_58694(class_9334.field_49639), "repair cost unchanged");
            click(0);
        }
        // Forty takes leave the block at POS as field ANVIL, unworn.
        assertSame(class_2246.ANVIL, world.method_8320(POS).method_26204());
    }

    @Test
    void codesBeforeTheNameStyleItAndOnlyCodesRemoveIt() {
        put(0, sword(0, 0));
        rename("&c&lBlade");
        class_1799 named = take();
        // "&c" sets colour field_1061 and "&l" adds bold; only "Blade" is left as text.
        assertEquals(new class_5250(new class_7417.Literal("Blade")).method_27695(class_124.field_1061, class_124.field_1067),
                named.method_58694(class_9334.field_49631));
        click(0);
        rename("§a&q3&i1");
        // A name made only of codes is left empty, so the output has no field_49631 name; an empty
        // rename gives none either.
        assertFalse(in(2).method_57826(class_9334.field_49631));
        rename("");
        assertFalse(in(2).method_57826(class_9334.field_49631));

        // "&c" colour, "&Q4" size (lowercased, dropped), "&r" reset, "&l" bold, "&o" italic, "&i0"
        // off, "&i1" on. The result is the default colour, bold and italic, with text "X".
        assertEquals(List.of(class_124.field_1068, class_124.field_1067, class_124.field_1056),
                ((class_5250) AnvilNameFormatter.parse("&c&Q4&r&l&o&i0&i1X")).formattings);
        // After the explicit "&i0", "&o" is no longer accepted, so the run ends there and "&oX"
        // stays as text with only the colour.
        assertEquals(List.of(class_124.field_1054), ((class_5250) AnvilNameFormatter.parse("&e&i0&oX")).formattings);
        // "&z" is not a recognised pair, so it ends the run and stays in the text.
        assertEquals("&zX", AnvilNameFormatter.parse("&9&zX").getString());
    }

    @Test
    void screenControlsReadTheFieldPrefixAndComposeEveryRename() {
        class_310 client = class_310.method_1551();
        class_634 network = new class_634();
        client.field_1724 = new class_746(new class_1937(true), network);
        class_1661 inventory = client.field_1724.method_31548();
        class_1706 handler = new class_1706(1, inventory, class_3914.field_17304);
        class_1799 named = sword(0, 0);
        // The handler starts with a stack already named with codes, as the screen would find one.
        named.method_57379(class_9334.field_49631, class_2561.method_43470("&a&q4&i1Blade"));
        handler.method_7611(0).method_53512(named);
        class_471 screen = new class_471(handler, inventory, class_2561.method_43473());
        screen.init(client, 400, 300);
        // The text field shows the name without its code run, and the first packet carries the run
        // rebuilt from the read values.
        assertEquals("Blade", widget(screen, class_342.class, null).method_1882());
        assertEquals("&a&q4&i1Blade", sent(network), "read, stripped, composed again");

        // "B" adds "&l", "C" moves the colour from a to b, and "I" flips italic from 1 to 0.
        click(screen, "B");
        assertEquals("&a&q4&i1&lBlade", sent(network));
        click(screen, "C");
        click(screen, "I");
        assertEquals("&b&q4&i0&lBlade", sent(network));
        class_357 slider = widget(screen, class_357.class, null);
        // The press lands 0.45 of the way along a 32-wide track that starts 4 in. Over sizes 0 to
        // 4 that is 1.8, which snaps to 2.
        screen.method_25402(new class_11909(slider.method_46426() + 4 + 32 * 0.45, slider.method_46427() + 1, 0), false);
        assertEquals("&b&q2&i0&lBlade", sent(network), "0.45 snaps to size 2");
        assertEquals("gui.bribezo.anvil.size_normal", ((class_2588) widget(screen, class_7842.class, null).getMessage().method_10851()).key());
        // Typed codes are dropped, and the controls' current code run is put in front of the typed
        // text.
        widget(screen, class_342.class, null).method_1852("&c&oSword");
        assertEquals("&b&q2&i0&lSword", sent(network), "typed codes give way to the controls");
    }

    static String sent(class_634 network) {
        // The most recently sent rename packet.
        return ((class_2855) network.sentPackets.get(network.sentPackets.size() - 1)).name();
    }

    static <T> T widget(class_437 screen, Class<T> type, String label) {
        // The first child of the given type, also matched on its label when one is given. It
        // throws if there is none.
        return screen.children().stream().filter(type::isInstance).map(type::cast)
                .filter(w -> label == null || ((ClickableWidget) w).getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    static void click(class_437 screen, String label) {
        ClickableWidget button = widget(screen, class_4185.class, label);
        // Presses one pixel inside the button's corner.
        screen.method_25402(new class_11909(button.method_46426() + 1, button.method_46427() + 1, 0), false);
    }
}
