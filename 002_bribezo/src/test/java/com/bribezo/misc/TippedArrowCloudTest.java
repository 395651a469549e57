/*
 * Checks that a tipped arrow hitting a block or an entity spawns one lingering cloud at the hit
 * point, owned by the shooter and holding the arrow's potion contents, and that a plain arrow
 * spawns none. The world's entity list is read by index, so the order in which clouds appear
 * matters to the assertions.
 */
package com.bribezo.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Tipped arrows leave a lingering cloud where they hit. */
class TippedArrowCloudTest {
    @BeforeAll
    static void start() {
        Host.start();
    }

    @Test
    void tippedArrowHitsLeaveCloudsAndBecomePlainArrows() {
        class_3218 world = new class_3218();
        class_3222 shooter = new class_3222(world);
        // The cloud must end up holding this same poison contents value.
        class_1844 poison = new class_1844(class_6880.of(class_2960.method_60656("poison"), new class_1842("poison", 0x87A363)));
        class_1799 tipped = new class_1799(class_1802.field_8087);
        tipped.method_57379(class_9334.field_49651, poison);

        class_1667 arrow = new class_1667(world, tipped, new class_1799(class_1802.field_8102));
        // The owner is set before the hit, so the cloud can take the shooter as its owner.
        arrow.method_7432(shooter);
        // A block hit at x 1.5, z 2.5; the cloud is placed at that x and z, and its two settings
        // are checked as 3.0 and 600.
        arrow.method_7488(new class_3965(new class_243(1.5, 64, 2.5), class_2350.field_11036, new class_2338(1, 63, 2), false));
        class_1295 cloud = (class_1295) world.entities().get(0);
        assertEquals(1.5, cloud.method_23317());
        assertEquals(2.5, cloud.method_23321());
        assertEquals(3.0F, cloud.method_5599());
        assertEquals(600, cloud.method_5605());
        assertSame(shooter, cloud.getOwner());
        assertEquals(poison, cloud.getPotionContents());
        // After the hit, the arrow's own stack is a plain arrow without the potion component.
        assertTrue(arrow.method_54759().method_31574(class_1802.field_8107));
        assertFalse(arrow.method_54759().method_57826(class_9334.field_49651));
        // hitting an entity: the cloud is at the entity; a plain arrow leaves none
        class_3222 target = new class_3222(world);
        // The target stands at y 70. The tipped arrow adds a second cloud at that height, and the
        // plain arrow adds none, so the world holds two entities.
        target.method_5814(5, 70, 5);
        new class_1667(world, tipped, null).method_7488(new class_3966(target));
        new class_1667(world, new class_1799(class_1802.field_8107), null).method_7488(new class_3966(target));
        assertEquals(2, world.entities().size());
        assertEquals(70, world.entities().get(1).method_23318());
    }
}
