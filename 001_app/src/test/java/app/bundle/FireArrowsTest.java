/*
 * Drives an arrow's block hit through method_7488 against a stone at STONE, then reads back the
 * block at ABOVE, the cell on the struck face's side. Each test builds a fresh world with
 * worldWithStone and picks a weapon: one made by bow, a bare stack or null. It then calls shoot,
 * which can set the arrow burning before the hit. A hit that should place something expects
 * field_10036 at ABOVE, and one that should leave the cell alone expects field_10124.
 */
package app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import host.Host;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Arrows hitting blocks, as the game delivers the hit (class_1676.method_7488), with the mixin applied. */
class FireArrowsTest {
    /**
     * The hit vector used in shoot, (0.5, 65, 0.5), lies on the top face of this block at y 64.
     */
    private static final class_2338 STONE = new class_2338(0, 64, 0);
    /**
     * The neighbour in direction field_11036, the same face passed to class_3965 in shoot, so this
     * is the cell the hit acts on.
     */
    private static final class_2338 ABOVE = STONE.method_10093(class_2350.field_11036);

    @BeforeAll
    static void start() {
        Host.start();
    }

    private static class_1937 worldWithStone(class_1937 world) {
        world.method_8652(STONE, class_2246.STONE.method_9564(), 3);
        return world;
    }

    private static class_1799 bow(int flameLevel) {
        class_1799 bow = new class_1799(class_1802.field_8102);
        // A level-0 entry is still stored in the map, so bow(0) covers an enchantment that is
        // present at zero, while the bare stack on the third check in flameOnTheWeaponDecides
        // covers one that is absent.
        class_6880<class_1887> flame = class_6880.of(class_2960.method_60654("minecraft:flame"), new class_1887(1));
        bow.method_57379(class_9334.field_49633, new class_9304(Map.of(flame, flameLevel)));
        return bow;
    }

    private static class_2248 shoot(class_1937 world, class_1799 weapon, boolean burning) {
        // The weapon may be null, as in the first and last checks of flameOnTheWeaponDecides.
        class_1667 arrow = new class_1667(world, new class_1799(class_1802.field_8107), weapon);
        if (burning) {
            arrow.method_20803(100);
        }
        // The hit is built directly rather than by flying the arrow, so only the block-hit
        // handling runs.
        arrow.method_7488(new class_3965(new class_243(0.5, 65, 0.5), class_2350.field_11036, STONE, false));
        // This shows the arrow's normal landing still happens alongside whatever the mixin adds.
        assertTrue(arrow.isInGround(), "the arrow's own hit handling still runs");
        return world.method_8320(ABOVE).method_26204();
    }

    @Test
    void burningArrowSetsFireBesideTheStruckFace() {
        // No weapon, but the arrow itself is burning.
        assertEquals(class_2246.field_10036, shoot(worldWithStone(new class_3218()), null, true));
    }

    @Test
    void flameOnTheWeaponDecides() {
        // Only level 1 places field_10036. A level-0 entry, a bow with no enchantments and no
        // weapon at all each leave field_10124.
        assertEquals(class_2246.field_10036, shoot(worldWithStone(new class_3218()), bow(1), false));
        assertEquals(class_2246.field_10124, shoot(worldWithStone(new class_3218()), bow(0), false));
        assertEquals(class_2246.field_10124, shoot(worldWithStone(new class_3218()), new class_1799(class_1802.field_8102), false));
        assertEquals(class_2246.field_10124, shoot(worldWithStone(new class_3218()), null, false));
    }

    @Test
    void clientWorldChangesNothing() {
        // A class_1937 built with true is the client-side world here, and even a burning arrow
        // shot from a level-1 bow changes nothing in it.
        assertEquals(class_2246.field_10124, shoot(worldWithStone(new class_1937(true)), bow(1), true));
    }

    @Test
    void configuredBlockIsBrokenOthersBlockTheFire() {
        class_1937 world = worldWithStone(new class_3218());
        // "minecraft:short_grass" is in FireArrowsConfig's default list, so the grass is broken
        // and field_10036 takes its place.
        world.method_8652(ABOVE, class_2246.SHORT_GRASS.method_9564(), 3);
        assertEquals(class_2246.field_10036, shoot(world, null, true));

        class_1937 blocked = worldWithStone(new class_3218());
        // Stone is not in that list, so it stays and nothing is placed.
        blocked.method_8652(ABOVE, class_2246.STONE.method_9564(), 3);
        assertEquals(class_2246.STONE, shoot(blocked, null, true));
    }
}
