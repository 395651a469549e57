/*
 * Starts the host once with all three mods and checks what the start produced. Report lines cover
 * mods, entrypoints and the number of applied mixins. Registry entries must be the same objects as
 * BribeZoMod's public fields. Fabric event listener counts are exact. BribeZoClient's screen and
 * renderer factories must be present for four handler and entity types and absent for two. The
 * exact counts here (38 mixin lines, three anvils, one or two listeners per event) must be updated
 * whenever a mixin, anvil block or handler is added or removed.
 */
package com.bribezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.bribezo.kiln.KilnBlock;
import com.bribezo.quiver.QuiverItem;
import com.bribezo.sawmill.SawmillBlock;
import host.Host;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1747;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** The host's start with all three mods: what it loads, applies and registers. */
class StartTest {
    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * Same namespace as BribeZoMod.MOD_ID, written out so the ids are checked independently of the
     * mod class.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("bribezo", path);
    }

    @Test
    void startLoadsAllModsEntrypointsAndEveryMixin() {
        List<String> report = Host.report();
        assertTrue(report.contains("mod firearrows (provides spritearrows)"), report::toString);
        assertTrue(report.contains("mod bribezo"), report::toString);
        assertTrue(report.contains("entrypoint main com.bribezo.BribeZoMod (bribezo)"), report::toString);
        assertTrue(report.contains("entrypoint client com.bribezo.BribeZoClient (bribezo)"), report::toString);
        // Every applied mixin reports one line starting with "mixin ", so this counts mixins
        // across all loaded mods.
        assertEquals(38, report.stream().filter(line -> line.startsWith("mixin ")).count(), report::toString);
        // every injection point of every mixin target holds
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    @Test
    void modRegistersBlocksItemsTypesAndListeners() {
        assertInstanceOf(SawmillBlock.class, class_7923.field_41175.method_63535(id("sawmill")));
        // assertSame, not equals: the registry must hold the very instance stored in the field.
        assertSame(BribeZoMod.SAWMILL_BLOCK, class_7923.field_41175.method_63535(id("sawmill")));
        assertInstanceOf(KilnBlock.class, class_7923.field_41175.method_63535(id("kiln")));
        // method_7711 gives the block a block item was made for, which registerBlock set to the
        // same instance.
        assertSame(BribeZoMod.SAWMILL_BLOCK, ((class_1747) class_7923.field_41178.method_63535(id("sawmill"))).method_7711());
        assertSame(BribeZoMod.KILN_BLOCK, ((class_1747) class_7923.field_41178.method_63535(id("kiln"))).method_7711());
        assertInstanceOf(QuiverItem.class, class_7923.field_41178.method_63535(id("quiver")));
        // Goes through a stack made by method_7854, so isQuiver is checked on a real stack of the
        // registered item.
        assertTrue(QuiverItem.isQuiver(class_7923.field_41178.method_63535(id("quiver")).method_7854()));

        // method_20526 accepts a state only if its block was in the set the type was built with.
        assertTrue(BribeZoMod.FLETCHING_TABLE_BLOCK_ENTITY.method_20526(class_2246.field_16331.method_9564()));
        assertTrue(BribeZoMod.KILN_BLOCK_ENTITY.method_20526(BribeZoMod.KILN_BLOCK.method_9564()));
        assertTrue(BribeZoMod.SAWMILL_BLOCK_ENTITY.method_20526(BribeZoMod.SAWMILL_BLOCK.method_9564()));
        // Walks the block registry the same way BribeZoMod.anvils does. Each class_2199 must be
        // accepted, and three are expected.
        int anvils = 0;
        for (class_2248 block : class_7923.field_41175) {
            if (block instanceof class_2199) {
                assertTrue(BribeZoMod.PERSISTENT_ANVIL_BLOCK_ENTITY.method_20526(block.method_9564()), block::toString);
                anvils++;
            }
        }
        assertEquals(3, anvils);
        // The four block entity ids registered through registerBlockEntity.
        for (String path : List.of("fletching_table", "kiln", "sawmill", "anvil")) {
            assertNotNull(class_7923.field_41181.method_63535(id(path)), path);
        }
        assertSame(BribeZoMod.FLETCHING_TABLE_SCREEN_HANDLER, class_7923.field_41187.method_63535(id("fletching_table")));
        assertSame(BribeZoMod.QUIVER_SCREEN_HANDLER, class_7923.field_41187.method_63535(id("quiver")));
        assertSame(BribeZoMod.SAWMILL_SCREEN_HANDLER, class_7923.field_41187.method_63535(id("sawmill")));

        // Counts cover listeners from every loaded mod, so any other listener on these events
        // changes them.
        assertEquals(2, UseBlockCallback.EVENT.listeners().size());
        assertEquals(1, AttackBlockCallback.EVENT.listeners().size());
        assertEquals(1, AttackEntityCallback.EVENT.listeners().size());
        assertEquals(1, PlayerBlockBreakEvents.AFTER.listeners().size());
    }

    @Test
    void clientRegistersScreensAndRenderers() {
        // provider and factory return null when nothing was registered for the type.
        assertNotNull(class_3929.provider(BribeZoMod.FLETCHING_TABLE_SCREEN_HANDLER));
        assertNotNull(class_3929.provider(BribeZoMod.QUIVER_SCREEN_HANDLER));
        assertNotNull(class_3929.provider(BribeZoMod.SAWMILL_SCREEN_HANDLER));
        assertNotNull(class_5616.factory(BribeZoMod.FLETCHING_TABLE_BLOCK_ENTITY));
        assertNotNull(class_5616.factory(BribeZoMod.PERSISTENT_ANVIL_BLOCK_ENTITY));
        // BribeZoClient registers renderers only for the fletching table and the anvil, so these
        // two types have none.
        for (class_2591<?> type : List.of(BribeZoMod.KILN_BLOCK_ENTITY, BribeZoMod.SAWMILL_BLOCK_ENTITY)) {
            assertNull(class_5616.factory(type));
        }
    }
}
