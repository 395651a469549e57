/*
 * Tests a quiver item holding arrows in four stored slots, at most 64 each and 256 in all. Every
 * test gets a fresh world and player; helpers build quivers with given counts, place stacks in
 * inventory slots, use the main hand and click handler slots like a player. Using it cycles the
 * selected slot and reports the choice in an overlay, and sneaking opens a 40-slot screen. Clicks
 * move arrows in and out, picked-up arrows fill quivers, and bows and crossbows draw from a quiver
 * before loose arrows.
 */
package com.bribezo.quiver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.bribezo.BribeZoMod;
import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The quiver: use and cycling, clicks, its screen, collecting arrows, and shots drawing from it. */
class QuiverTest {
    private static final class_1713 PICKUP = class_1713.field_7790;
    private static final class_1713 SHIFT = class_1713.field_7794;

    /**
     * Instance fields, so the new test instance JUnit makes for each test brings its own world and
     * player.
     */
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world);

    @BeforeAll
    static void start() {
        Host.start();
    }

    private static class_1799 arrows(int count) {
        return new class_1799(class_1802.field_8107, count);
    }

    /** Holding so many plain arrows a slot. */
    private static class_1799 quiver(int... counts) {
        class_1799 quiver = BribeZoMod.QUIVER.method_7854();
        // Four stored slots start empty, and the first counts.length get plain arrows; quiver(5,
        // 0, 7) holds 5, a zero count, 7 and an empty slot.
        class_2371<class_1799> stacks = class_2371.method_10213(4, class_1799.field_8037);
        for (int i = 0; i < counts.length; i++) {
            stacks.set(i, arrows(counts[i]));
        }
        QuiverItem.setStoredArrows(quiver, stacks);
        return quiver;
    }

    private static List<Integer> counts(class_1799 quiver) {
        // Counts of all four stored stacks, empty ones as 0, for example [10, 5, 0, 0].
        return QuiverItem.getStoredArrows(quiver).stream().map(class_1799::method_7947).toList();
    }

    private class_1799 put(int slot, class_1799 stack) {
        player.method_31548().method_5447(slot, stack);
        return stack;
    }

    private class_1799 inv(int slot) {
        return player.method_31548().method_5438(slot);
    }

    private class_1269 use() {
        // Uses whatever stack sits in the main hand, which depends on the selected hotbar slot.
        return player.interactionManager.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    /**
     * Picks up at one slot and clicks at another; whatever the second click leaves on the cursor
     * stays there for the test to read.
     */
    private void drop(class_1703 handler, int from, int to) {
        handler.method_7593(from, 0, PICKUP, player);
        handler.method_7593(to, 0, PICKUP, player);
    }

    /**
     * Returns the latest overlay message as its key followed by its arguments, text arguments as
     * strings, for example message.bribezo.quiver.selected[item.minecraft.arrow].
     */
    private String overlay() {
        List<class_2561> shown = player.overlayMessages();
        class_2588 text = (class_2588) shown.get(shown.size() - 1).method_10851();
        return text.key() + text.args().stream().map(a -> a instanceof class_2561 t ? t.getString() : a).toList();
    }

    @Test
    void useCyclesSneakingOpensTheScreenOffHandPassesAndLeftClicksCycle() {
        class_1799 quiver = put(0, quiver(5, 0, 7));
        // Use skips the empty slot 1 and selects slot 2, reporting the arrow item.
        assertEquals(class_1269.field_5812, use());
        assertEquals(2, QuiverItem.getSelectedArrowSlot(quiver));
        assertEquals("message.bribezo.quiver.selected[item.minecraft.arrow]", overlay());
        // Attacking a block also cycles, from 2 round to 0 past the empty slot 3, and attacking an
        // entity moves it back to 2.
        player.interactionManager.attackBlock(class_2338.field_10980, class_2350.field_11036);
        assertEquals(0, QuiverItem.getSelectedArrowSlot(quiver));
        player.interactionManager.attackEntity(new class_3222(world));
        assertEquals(2, QuiverItem.getSelectedArrowSlot(quiver));
        player.setStackInHand(class_1268.OFF_HAND, quiver);
        // Used from the off hand, the quiver passes and the selection stays at 2.
        assertEquals(class_1269.field_5811, player.interactionManager.method_14256(player, world, quiver, class_1268.OFF_HAND));
        assertEquals(2, QuiverItem.getSelectedArrowSlot(quiver));

        // Sneaking opens the screen instead of cycling: 4 quiver slots and 36 inventory slots make
        // 40, handler slot 31 is hotbar 0 where the quiver itself sits, and the selection is left
        // as it was.
        player.setSneaking(true);
        use();
        QuiverScreenHandler handler = assertInstanceOf(QuiverScreenHandler.class, player.field_7512);
        assertEquals(40, handler.field_7761.size());
        assertEquals("7 minecraft:arrow", handler.method_7611(2).method_7677().toString());
        assertSame(quiver, handler.method_7611(31).method_7677());
        assertEquals(2, QuiverItem.getSelectedArrowSlot(quiver));
    }

    @Test
    void cyclingReportsEachSlotOfAnEmptyQuiverAndALoneFilledSlotStays() {
        class_1799 quiver = put(0, quiver());
        // With every slot empty, each use still steps one slot and reports it empty; the first
        // report is 2, and three more uses wrap round to 1.
        use();
        assertEquals("message.bribezo.quiver.selected.empty[2]", overlay());
        use();
        use();
        use();
        assertEquals("message.bribezo.quiver.selected.empty[1]", overlay());
        quiver = put(0, quiver(0, 3));
        // When slot 1 is the only filled slot, repeated use keeps it selected.
        use();
        use();
        assertEquals(1, QuiverItem.getSelectedArrowSlot(quiver));
    }

    @Test
    void arrowsAndQuiverClickedOntoEachOtherFillItAndRightClicksEmptyIt() {
        class_1703 handler = player.field_7498; // index 0 is inventory slot 9, 1 is 10 ...
        put(9, quiver());
        put(10, arrows(10));
        put(11, new class_1799(class_1802.field_8236, 5));
        // The ten arrows dropped on the quiver all go into slot 0, leaving the cursor empty.
        drop(handler, 1, 0);
        assertTrue(handler.method_34255().method_7960());
        assertEquals(List.of(10, 0, 0, 0), counts(inv(9)));
        // Dropping the picked-up quiver onto the spectral arrows stores all five in the next
        // stored slot and keeps the quiver on the cursor.
        drop(handler, 0, 2);
        assertEquals(List.of(10, 5, 0, 0), counts(handler.method_34255()));
        assertTrue(inv(11).method_7960());
        // A right-click with the quiver on the cursor, over the empty handler slot 3 (inventory
        // 12), puts its first stored stack of 10 there.
        handler.method_7593(3, 1, PICKUP, player);
        assertEquals("10 minecraft:arrow", inv(12).toString());
        // The quiver is set back in slot 0, and a right-click on it with an empty cursor takes the
        // next stack, 5 spectral arrows, emptying it.
        handler.method_7593(0, 0, PICKUP, player);
        handler.method_7593(0, 1, PICKUP, player);
        assertEquals("5 minecraft:spectral_arrow", handler.method_34255().toString());
        assertEquals(List.of(0, 0, 0, 0), counts(inv(9)));
    }

    @Test
    void insertTopsUpMatchingStacksFirstAndStopsAt64ASlotAnd256InAll() {
        class_1703 handler = player.field_7498;
        put(9, quiver(60));
        put(10, arrows(20));
        // 60 plus 20: the matching slot is topped up to 64 first, and the other 16 start slot 1.
        drop(handler, 1, 0);
        assertEquals(List.of(64, 16, 0, 0), counts(inv(9)));
        // 64 spectral arrows fill slot 2. The next 64 plain arrows raise slot 1 from 16 to 64
        // before 16 go into slot 3.
        put(10, new class_1799(class_1802.field_8236, 64));
        drop(handler, 1, 0);
        put(10, arrows(64));
        drop(handler, 1, 0);
        assertEquals(List.of(64, 64, 64, 16), counts(inv(9)));
        // Only 48 more fit, reaching 256, so 16 stay on the cursor.
        put(10, arrows(64));
        drop(handler, 1, 0);
        assertEquals(List.of(64, 64, 64, 64), counts(inv(9)));
        assertEquals(16, handler.method_34255().method_7947());
        // The 16 are set down in slot 1, then the full quiver is dropped on them: nothing moves,
        // the quiver stays on the cursor and inventory 10 keeps 16.
        handler.method_7593(1, 0, PICKUP, player);
        drop(handler, 0, 1);
        assertEquals(List.of(64, 64, 64, 64), counts(handler.method_34255()));
        assertEquals(16, inv(10).method_7947());
    }

    @Test
    void quiverScreenTakesOnlyArrowsWritesBackFollowsTheQuiverAndClosesWithoutIt() {
        class_1799 quiver = put(0, quiver());
        put(9, arrows(20));
        put(10, new class_1799(class_1802.field_8145, 3));
        player.setSneaking(true);
        use();
        class_1703 handler = player.field_7512; // 0-3 quiver, 4-30 inventory 9-35, 31-39 hotbar
        // Shift-clicking the 20 arrows in inventory 9 moves them all into the quiver.
        handler.method_7593(4, 0, SHIFT, player);
        assertEquals(List.of(20, 0, 0, 0), counts(quiver));
        // Feathers are refused by quiver slot 1 and stay on the cursor, then are put back in
        // handler slot 5.
        drop(handler, 5, 1);
        assertEquals("3 minecraft:feather", handler.method_34255().toString());
        handler.method_7593(5, 0, PICKUP, player);
        // Shift-clicking quiver slot 0 moves the 20 back out; they land in inventory slot 8.
        handler.method_7593(0, 0, SHIFT, player);
        assertEquals(List.of(0, 0, 0, 0), counts(quiver));
        assertEquals(20, inv(8).method_7947());

        // The quiver moves to inventory slot 5 while the screen is open. Arrows dropped from
        // handler slot 39 onto quiver slot 3 still land in that moved quiver.
        put(0, class_1799.field_8037);
        put(5, quiver);
        drop(handler, 39, 3);
        assertEquals(List.of(0, 0, 0, 20), counts(quiver));
        // While the quiver is anywhere in the inventory, a tick keeps the screen; once it is gone,
        // the next tick returns the player to the own inventory handler.
        player.tick();
        assertSame(handler, player.field_7512);
        put(5, class_1799.field_8037);
        player.tick();
        assertSame(player.field_7498, player.field_7512);
    }

    @Test
    void quiverScreenKeepsArrowsClickedOntoTheQuiverOrPickedUpWhileOpen() {
        class_1799 quiver = put(0, quiver(64, 64, 64));
        put(9, arrows(10));
        player.setSneaking(true);
        use();
        // With three slots full, ten arrows go into slot 3. A pickup of 64 fits 54 more, for 256,
        // and closing the screen must keep both; the 10 left from the pickup are in inventory 1.
        drop(player.field_7512, 4, 31); // inventory 9 onto the quiver in hotbar 0
        new class_1264.ItemEntity(world, 0, 0, 0, arrows(64)).method_5694(player); // 54 fit
        player.method_7346();
        assertEquals(List.of(64, 64, 64, 64), counts(quiver));
        assertEquals(10, inv(1).method_7947());
    }

    @Test
    void arrowsPickedUpShiftClickedOrClickedElsewhereGoIntoQuivers() {
        player.method_31548().setSelectedSlot(3);
        // The selected quiver has room for 10 and the other for 6. A pickup of 64 fills both,
        // leaves 48 in inventory 0 and removes the item entity.
        class_1799 selected = put(3, quiver(64, 64, 64, 54));
        class_1799 other = put(1, quiver(64, 64, 64, 58));
        class_1264.ItemEntity item = new class_1264.ItemEntity(world, 0, 0, 0, arrows(64));
        item.method_5694(player);
        assertEquals(List.of(64, 64, 64, 64), counts(selected));
        assertEquals(List.of(64, 64, 64, 64), counts(other));
        assertEquals(48, inv(0).method_7947());
        assertTrue(item.method_31481());

        selected = put(3, quiver());
        put(9, arrows(20));
        // In the player's own handler, index 0 is inventory 9; shift-clicking it puts all 20 into
        // the selected quiver.
        player.field_7498.method_7593(0, 0, SHIFT, player);
        assertEquals(List.of(20, 0, 0, 0), counts(selected));
        assertTrue(inv(9).method_7960());

        class_1703 furnace = new class_3858(1, player.method_31548(), new class_1277(3), null); // 30 is inventory 0
        // Clicking the 48 arrows inside a furnace screen stores them in the quiver rather than
        // picking them up: 20 plus 48 becomes 64 and 4, with both the slot and the cursor left
        // empty.
        furnace.method_7593(30, 0, PICKUP, player);
        assertEquals(List.of(64, 4, 0, 0), counts(selected));
        assertTrue(inv(0).method_7960() && furnace.method_34255().method_7960());
        // A right-click on the empty furnace input with an empty cursor fills it with the quiver's
        // stored 64, leaving 0 and 4.
        furnace.method_7593(0, 1, PICKUP, player);
        assertEquals(64, furnace.method_7611(0).method_7677().method_7947());
        assertEquals(List.of(0, 4, 0, 0), counts(selected));
    }

    @Test
    void quiverScreenOpensForTheHandlerWithItsTitleCentred() {
        put(0, quiver());
        player.setSneaking(true);
        use();
        class_3917<QuiverScreenHandler> type = BribeZoMod.QUIVER_SCREEN_HANDLER;
        // Builds the handler and screen from the registered type the way a client does, reusing
        // the sync id of the handler that use() opened.
        QuiverScreenHandler handler = type.create(player.field_7512.field_7763, player.method_31548());
        class_437 screen = class_3929.create(type, handler, player.method_31548(), player.screenTitle);
        assertInstanceOf(QuiverScreen.class, screen);
        // On a 300 by 200 screen, the first draw call is placed at 62, 33 and the second draws the
        // title; the title's arguments are compared as a whole.
        screen.init(class_310.method_1551(), 300, 200);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        assertEquals(List.of(62, 33), context.drawn.get(0).args().subList(2, 4));
        assertEquals("[container.bribezo.quiver, 16, 6, -12566464, false]", context.drawn.get(1).args().toString());
    }

    private List<class_1799> shoot(class_1799 weapon) {
        // Clears the world's entities so the returned list holds only this shot's projectiles. It
        // then calls the weapon's stop-using directly and returns each projectile's stack.
        world.entities().clear();
        ((class_1811) weapon.method_7909()).onStoppedUsing(weapon, world, player);
        return world.entities().stream().map(e -> ((class_1665) e).method_54759()).toList();
    }

    private static class_1799 enchanted(class_1792 weapon, String enchantment) {
        class_1799 stack = new class_1799(weapon);
        // Starts from the empty map, adds one enchantment at level 1 and applies the built map to
        // the stack.
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57547(class_6880.of(class_2960.method_60656(enchantment), new class_1887(1)), 1);
        class_1890.method_57530(stack, builder.method_57549());
        return stack;
    }

    @Test
    void bowShotTakesItsArrowFromTheQuiver() {
        class_1799 quiver = put(5, quiver(0, 10));
        put(20, arrows(10));
        // The arrow comes from quiver slot 1 even though loose arrows lie in inventory 20, which
        // keep all 10.
        assertEquals("[1 minecraft:arrow]", shoot(new class_1799(class_1802.field_8102)).toString());
        assertEquals(List.of(0, 9, 0, 0), counts(quiver));
        assertEquals(10, inv(20).method_7947());
    }

    @Test
    void quiverMovedBetweenAskingAndTakingIsFoundById() {
        class_1799 bow = new class_1799(class_1802.field_8102);
        class_1799 quiver = put(5, quiver(10));
        // Ammunition is asked for while the quiver is in slot 5, then the quiver moves to slot 7
        // before loading. Loading still draws one arrow from it; once the quiver is removed,
        // loading yields nothing.
        class_1799 ammo = player.method_18808(bow);
        put(5, class_1799.field_8037);
        put(7, quiver);
        assertEquals("[1 minecraft:arrow]", class_1811.load(bow, ammo, player).toString());
        assertEquals(9, counts(quiver).get(0));
        ammo = player.method_18808(bow);
        put(7, class_1799.field_8037);
        assertEquals(List.of(), class_1811.load(bow, ammo, player));
    }

    @Test
    void multishotTakesOneArrowAndFreeShotsLeaveTheQuiverAsItWas() {
        class_1799 quiver = put(5, quiver(10));
        // Stack text of a projectile carrying the intangible-projectile component, as the free
        // shots print.
        String free = "1 minecraft:arrow {minecraft:intangible_projectile=field_17274}";
        // Multishot fires three: one plain arrow and two free copies, and the quiver loses only
        // one, going from 10 to 9.
        assertEquals("[1 minecraft:arrow, " + free + ", " + free + "]",
                shoot(enchanted(class_1802.field_8399, "multishot")).toString());
        assertEquals(9, counts(quiver).get(0));
        // Infinity and creative mode each fire a single free arrow, leaving the quiver at 9.
        assertEquals("[" + free + "]", shoot(enchanted(class_1802.field_8102, "infinity")).toString());
        player.setCreative(true);
        assertEquals("[" + free + "]", shoot(new class_1799(class_1802.field_8102)).toString());
        assertEquals(9, counts(quiver).get(0));
    }
}
