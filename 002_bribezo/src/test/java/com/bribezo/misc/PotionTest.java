/*
 * Covers potion stack sizes and the experience a brewing stand's output gives. Stack limits are
 * read from picked-up stacks and from maxima asked of single stacks. takePotion() opens a
 * five-slot inventory behind a brewing handler factory and clicks the potion out like a player.
 * The experience test runs it for a server player and a client player.
 */
package com.bribezo.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Potion stacks and the brewing stand's experience. */
class PotionTest {
    @BeforeAll
    static void start() {
        Host.start();
    }

    @Test
    void pickedUpPotionsStackTo16() {
        class_3222 player = new class_3222(new class_3218());
        // Twenty picked-up potions fill the first slot to 16 and put the remaining 4 in the next.
        for (int i = 0; i < 20; i++) {
            player.method_31548().method_7398(new class_1799(class_1802.field_8574));
        }
        assertEquals(16, player.method_31548().method_5438(0).method_7947());
        assertEquals(4, player.method_31548().method_5438(1).method_7947());
    }

    @Test
    void whichItemsStackTo16() {
        class_1799 withContents = new class_1799(class_1802.field_8436);
        withContents.method_57379(class_9334.field_49651, new class_1844(class_6880.of(class_2960.method_60656("swiftness"), new class_1842("swiftness", 0x33EBFF))));
        // All three of these cap at 16, including one given contents with a swiftness entry; the
        // single-stack checks after the loop expect 1, 64 and 1.
        for (class_1799 stack : new class_1799[] {new class_1799(class_1802.field_8574), withContents, new class_1799(class_1802.field_8150)}) {
            assertEquals(16, stack.method_7914(), stack::toString);
        }
        assertEquals(1, new class_1799(class_1802.field_8598).method_7914());
        assertEquals(64, new class_1799(class_1802.field_8087).method_7914());
        assertEquals(1, new class_1799(class_1802.field_8102).method_7914());
    }

    /** Takes the potion out of the first potion slot of a brewing stand the player opened. */
    static class_1657 takePotion(class_1657 player) {
        // Five slots stand for the brewing stand, and slot 0, the first potion slot, holds one
        // item.
        class_1277 stand = new class_1277(5);
        stand.method_5447(0, new class_1799(class_1802.field_8150));
        // Opening through a factory makes the brewing handler the current one, so handler slot 0
        // reaches the potion.
        player.method_17355(new class_747((syncId, inventory, p) -> new class_1708(syncId, inventory, stand), class_2561.method_43471("container.brewing")));
        player.field_7512.method_7593(0, 0, class_1713.field_7790, player);
        assertTrue(player.field_7512.method_34255().method_31574(class_1802.field_8150));
        return player;
    }

    @Test
    void takingBrewedPotionsGivesServerPlayersExperience() {
        class_1657 player = takePotion(new class_3222(new class_3218()));
        // The first take gives 3.
        assertEquals(3, player.field_7495);
        // Putting the bottle back and taking it again adds nothing, so the total stays 3.
        player.field_7512.method_7593(0, 0, class_1713.field_7790, player);
        player.field_7512.method_7593(0, 0, class_1713.field_7790, player);
        assertEquals(3, player.field_7495, "a bottle put back and taken again was not brewed");
        // A client player takes the same potion and gains nothing.
        assertEquals(0, takePotion(new class_746(new class_1937(true), null)).field_7495);
    }
}
