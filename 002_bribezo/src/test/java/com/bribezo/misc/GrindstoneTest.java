/*
 * Exercises a grindstone that moves all enchantments from an item onto a plain book. open() places
 * a grindstone and uses it like a player, then moves each input from the player's first hotbar
 * slot onto handler slot 0 or 1 with two clicks. take() clicks output slot 2 and returns the
 * cursor. The player and handler are instance fields replaced by every open(), so one test can
 * open several cases in a row.
 */
package com.bribezo.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Book extraction at a grindstone opened by using the block, with the slots clicked. */
class GrindstoneTest {
    /**
     * Sharpness 3 and unbreaking 2; every extraction is expected to carry exactly this map onto
     * the book.
     */
    static final class_9304 ENCHANTS = new class_9304(Map.of(class_6880.of(class_2960.method_60656("sharpness"), new class_1887(5)), 3,
            class_6880.of(class_2960.method_60656("unbreaking"), new class_1887(3)), 2));

    class_3222 player;
    class_3803 handler;

    @BeforeAll
    static void start() {
        Host.start();
    }

    void open(class_1799 first, class_1799 second) {
        class_3218 world = new class_3218();
        player = new class_3222(world);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, class_2246.GRINDSTONE.method_9564());
        player.interactionManager.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, pos, false));
        handler = (class_3803) player.field_7512;
        put(0, first);
        put(1, second);
    }

    /** From the first hotbar slot (handler slot 30) onto the slot. */
    void put(int slot, class_1799 stack) {
        // Empty stacks are skipped, which lets a case leave the second input empty.
        if (stack.method_7960()) return;
        player.method_31548().method_5447(0, stack);
        // The first click lifts the stack from the hotbar onto the cursor and the second drops it
        // on the target slot. If the slot refuses the stack, it stays on the cursor and the
        // assertion names it.
        handler.method_7593(30, 0, class_1713.field_7790, player);
        String what = stack.toString();
        handler.method_7593(slot, 0, class_1713.field_7790, player);
        assertTrue(handler.method_34255().method_7960(), () -> "slot " + slot + " refused " + what);
    }

    class_1799 in(int slot) {
        return handler.method_7611(slot).method_7677();
    }

    class_1799 take() {
        // Clicking the output runs the grindstone's take handling; the checks after take() show
        // what that did to the inputs.
        handler.method_7593(2, 0, class_1713.field_7790, player);
        return handler.method_34255();
    }

    static class_1799 enchanted(class_1792 item) {
        class_1799 stack = new class_1799(item);
        class_1890.method_57530(stack, ENCHANTS);
        return stack;
    }

    static class_1799 books(int count) {
        return new class_1799(class_1802.field_8529, count);
    }

    @Test
    void bookAndEnchantedItemGiveEnchantedBookAndStripTheItem() {
        open(books(1), enchanted(class_1802.field_8547));
        // The result is an enchanted book holding both entries. The single book is used up, the
        // item stays in slot 1 with no enchantments, and no experience is given.
        class_1799 book = take();
        assertTrue(book.method_31574(class_1802.field_8598), book::toString);
        assertEquals(ENCHANTS, class_1890.method_57532(book));
        assertTrue(in(0).method_7960());
        assertTrue(in(1).method_31574(class_1802.field_8547));
        assertTrue(class_1890.method_57532(in(1)).method_57543());
        assertEquals(0, player.field_7495);
    }

    @Test
    void extractionBranches() {
        // book in the second slot; a stack of books loses one
        open(enchanted(class_1802.field_8102), books(3));
        assertEquals(ENCHANTS, class_1890.method_57532(take()));
        // Of three books, one is used and two stay; the item keeps its place without enchantments,
        // and the output is empty again after taking.
        assertEquals(2, in(1).method_7947());
        assertTrue(in(0).method_31574(class_1802.field_8102) && !class_1890.method_58117(in(0)));
        assertTrue(in(2).method_7960());
        // two books: the enchanted one is left a book
        open(books(1), enchanted(class_1802.field_8598));
        assertEquals(ENCHANTS, class_1890.method_57532(take()));
        assertTrue(in(0).method_7960());
        assertTrue(in(1).method_31574(class_1802.field_8529), in(1)::toString);
        // Neither extraction case gives the player any experience.
        assertEquals(0, player.field_7495);
    }

    @Test
    void otherPairsKeepVanillasResult() {
        // a book and a plain item, two plain books: nothing
        open(books(1), new class_1799(class_1802.field_8547));
        assertTrue(in(2).method_7960(), in(2)::toString);
        open(books(2), books(1));
        assertTrue(in(2).method_7960(), in(2)::toString);
        // a book carrying enchantments is no source
        open(enchanted(class_1802.field_8529), books(1));
        assertTrue(in(2).method_7960(), in(2)::toString);
        // an enchanted item alone is ground off, for experience
        open(enchanted(class_1802.field_8547), class_1799.field_8037);
        class_1799 out = take();
        assertTrue(out.method_31574(class_1802.field_8547) && !class_1890.method_58117(out), out::toString);
        assertEquals(5, player.field_7495);
        assertTrue(in(0).method_7960());
    }
}
