/*
 * Checks two bed behaviours through the test host. A server player who sleeps in a bed and is
 * woken through the network handler regains health and loses the harmful effect but keeps the
 * beneficial one, while a client player woken directly stays as it was. A placed bed keeps no
 * block entity, and its renderer queues no models. Each test makes its own world; the effect
 * holders and position are shared constants.
 */
package com.bribezo.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Waking from a bed; beds as plain blocks. */
class BedTest {
    /**
     * POISON and SPEED use different effect categories, so the wake-up check can show that only
     * one of them is removed.
     */
    static final class_6880<class_1291> POISON = class_6880.of(class_2960.method_60656("poison"), new class_1291(class_4081.field_18272, 0x87A363));
    static final class_6880<class_1291> SPEED = class_6880.of(class_2960.method_60656("speed"), new class_1291(class_4081.BENEFICIAL, 0x33EBFF));
    static final class_2338 POS = new class_2338(0, 64, 0);

    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * Health 5 and both effects for 200 ticks is the starting state every wake-up check compares
     * against.
     */
    static void hurtAndPoison(class_1657 player) {
        player.setHealth(5);
        player.addStatusEffect(new class_1293(POISON, 200));
        player.addStatusEffect(new class_1293(SPEED, 200));
    }

    @Test
    void wakingUpHealsAndCuresHarmfulEffects() {
        class_3218 world = new class_3218();
        world.method_8501(POS, class_2246.RED_BED.method_9564());
        class_3222 player = new class_3222(world);
        hurtAndPoison(player);
        // Using the bed's top face with an empty hand is what puts the player to sleep.
        player.interactionManager.method_14262(player, world, class_1799.field_8037, class_1268.field_5808,
                new class_3965(new class_243(0.5, 64.5, 0.5), class_2350.field_11036, POS, false));
        assertTrue(player.isSleeping());
        player.networkHandler.stopSleeping();
        assertFalse(player.isSleeping());
        // Health rises from 5 to 15, and the list of remaining effect types holds SPEED alone.
        assertEquals(15, player.getHealth());
        assertEquals(List.of(SPEED), player.method_6026().stream().map(class_1293::method_5579).toList());
        // a client's player is left as it is
        class_746 client = new class_746(new class_1937(true), null);
        hurtAndPoison(client);
        // The client player is woken directly, skipping the network handler; health stays 5 and
        // both effects stay.
        client.method_7358(false, true);
        assertEquals(5, client.getHealth());
        assertEquals(2, client.method_6026().size());
    }

    @Test
    void bedsKeepNoBlockEntityAndRenderAsAModel() {
        class_3218 world = new class_3218();
        world.method_8501(POS, class_2246.RED_BED.method_9564());
        // No block entity exists at the bed, and its render type must be the one compared on the
        // next line.
        assertNull(world.method_8321(POS));
        assertEquals(class_2464.field_11458, world.method_8320(POS).method_26217());
        class_825 renderer = new class_825(new class_5614.class_5615(class_310.method_1551().method_65386()));
        class_11659 queue = new class_11659();
        // Renders the default state into a fresh queue; any model submitted would fail the check
        // and be printed.
        renderer.method_3569(renderer.method_74335(), new class_4587(), queue, new class_12075());
        assertTrue(queue.models.isEmpty(), queue.models::toString);
    }
}
