/*
 * Drives the fletching table through server and client players, slot clicks on its screen handler,
 * its persistent block entity and its renderer, after Host.start() sets up the runtime and POTION
 * gets its slowness contents. Most tests place a table at a distinct x and open it with an empty
 * main hand. They move items with fill, which puts each stack into inventory slot 9 upward and
 * shift-clicks it from handler slot 4 upward. Handler slots 0 to 2 hold the inputs and slot 3 the
 * output; handler slots 4 to 30 show inventory slots 9 to 35, and 31 onward show slots 0 onward,
 * as the routing assertions bear out. The tests cover recipes and their charges, slot filters,
 * persistence, ownership by the first screen, client worlds and the drawn layout.
 */
package com.bribezo.fletching;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.bribezo.BribeZoMod;
import com.bribezo.quiver.QuiverItem;
import host.Host;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The fletching table: open, craft, keep the inputs, show. */
class FletchingTableTest {
    /**
     * Shared item constants; BOOK is the one item that no table slot accepts in the filter test.
     */
    static final class_1792 FLINT = class_1802.field_8153, STICK = class_1802.field_8600, FEATHER = class_1802.field_8145,
            ARROW = class_1802.field_8107, TIPPED = class_1802.field_8087, SPECTRAL = class_1802.field_8236,
            GLOWSTONE = class_1802.field_8601, LINGERING = class_1802.field_8150, BOOK = class_1802.field_8529;
    /**
     * A single shared potion, copied with method_7972 before each use so that putting it into a
     * table leaves this constant as it is.
     */
    static final class_1799 POTION = new class_1799(LINGERING);
    static final class_1713 SHIFT = class_1713.field_7794;

    @BeforeAll
    static void start() {
        Host.start();
        // Sets the slowness contents before any test copies POTION; the tipped arrow assertion
        // compares against these components.
        POTION.method_57379(class_9334.field_49651, new class_1844(class_6880.of(class_2960.method_60656("slowness"), new class_1842("slowness", 0))));
    }

    static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    static void is(class_1792 item, int count, class_1799 actual) {
        // On a mismatch, fails with the actual stack's text as the message.
        assertTrue(class_1799.method_7973(stack(item, count), actual), actual::toString);
    }

    static class_3965 hit(class_2338 pos) {
        // Aims at the block's center point on its top face.
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
    }

    static class_1269 use(class_3222 p, class_2338 pos, class_1268 hand) {
        return p.interactionManager.method_14262(p, p.method_73183(), class_1799.field_8037, hand, hit(pos));
    }

    /** A server player who opened the table at pos with an empty main hand. */
    static class_3222 open(class_3218 world, class_2338 pos) {
        class_3222 p = new class_3222(world);
        // Fails the test unless the main-hand use returns the result an opened table gives.
        assertEquals(class_1269.field_5812, use(p, pos, class_1268.field_5808));
        return p;
    }

    static class_3222 opened(int x) {
        class_2338 pos = new class_2338(x, 64, 0);
        return open(tableAt(pos), pos);
    }

    static class_3218 tableAt(class_2338 pos) {
        // Uses a new world on each call, so tables from different tests never share a world.
        class_3218 world = new class_3218();
        world.method_8501(pos, class_2246.field_16331.method_9564());
        return world;
    }

    /** Shift-clicks each stack from the inventory into the table. */
    static void fill(class_1657 p, class_1799... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            // Stack i goes to inventory slot 9 + i, which handler slot 4 + i shows, so
            // shift-clicking sends it into the input that takes its item.
            give(p, 9 + i, stacks[i]);
            click(p, 4 + i, SHIFT);
        }
    }

    static class_1799 give(class_1657 p, int slot, class_1799 stack) {
        p.method_31548().method_5447(slot, stack);
        return stack;
    }

    static boolean empty(class_1657 p, int index) {
        return slot(p, index).method_7960();
    }

    static class_1799 cursor(class_1657 p) {
        return p.field_7512.method_34255();
    }

    static class_1799 inv(class_1657 p, int index) {
        return p.method_31548().method_5438(index);
    }

    static class_1799 slot(class_1657 p, int index) {
        return p.field_7512.method_7611(index).method_7677();
    }

    static void click(class_1657 p, int index, class_1713 action) {
        // Always uses mouse button 0; the overload without an action does a plain pickup click.
        p.field_7512.method_7593(index, 0, action, p);
    }

    static void click(class_1657 p, int index) {
        click(p, index, class_1713.field_7790);
    }

    @Test
    void mainHandRightClickOpensTheTableServerSide() {
        class_2338 pos = new class_2338(1, 64, 0);
        class_3218 world = tableAt(pos);
        world.removeBlockEntity(pos); // a table from before the mod
        class_3222 p = new class_3222(world);
        assertEquals(class_1269.field_5811, use(p, pos, class_1268.OFF_HAND));
        assertEquals(class_1269.field_5811, use(p, pos.method_10084(), class_1268.field_5808));
        assertSame(p.field_7498, p.field_7512);

        assertEquals(class_1269.field_5812, use(p, pos, class_1268.field_5808));
        assertInstanceOf(PersistentFletchingTableBlockEntity.class, world.method_8321(pos));
        var handler = assertInstanceOf(FletchingTableScreenHandler.class, p.field_7512);
        assertTrue(handler.method_7597(p));
        world.method_8501(pos, class_2246.field_10124.method_9564());
        assertFalse(handler.method_7597(p), "bound to the table's world and pos");
    }

    @Test
    void craftsEachRecipeChargingOnlyItsOwnInputs() {
        var p = opened(2);
        fill(p, stack(FLINT, 3), stack(STICK, 2), stack(FEATHER, 2));
        // The first take leaves the flint at 2, and the second leaves it at 1 with no sticks or
        // feathers remaining.
        click(p, 3);
        is(ARROW, 5, cursor(p));
        is(FLINT, 2, slot(p, 0));
        click(p, 4); // the arrows go down in the inventory
        click(p, 3);
        click(p, 4);
        is(FLINT, 1, slot(p, 0)); // which the next recipes neither need nor use

        fill(p, stack(ARROW, 20), POTION.method_7972());
        click(p, 3);
        // All 20 arrows turn into 20 tipped arrows in one take, so both the arrow slot and the
        // potion slot end up empty.
        assertTrue(class_1799.method_31577(POTION.method_60503(TIPPED), cursor(p)), "tipped arrows carrying the potion");
        assertEquals(20, cursor(p).method_7947());
        assertTrue(empty(p, 1) && empty(p, 2));
        // Puts the tipped arrows down at handler slot 5 so the cursor is empty before the next
        // fill.
        click(p, 5);

        fill(p, stack(ARROW, 3), stack(GLOWSTONE, 2));
        click(p, 3);
        is(SPECTRAL, 1, cursor(p));
        is(ARROW, 2, slot(p, 1));
        is(GLOWSTONE, 1, slot(p, 2));
        is(FLINT, 1, slot(p, 0));
    }

    @Test
    void outputTakenIntoASelectedQuiverOrByRightClickIsWholeAndChargesOneSet() {
        var p = opened(3);
        class_1799 quiver = give(p, 0, BribeZoMod.QUIVER.method_7854());
        fill(p, stack(FLINT, 1), stack(STICK, 1), stack(FEATHER, 2));
        click(p, 3);
        is(ARROW, 5, QuiverItem.getStoredArrows(quiver).get(0));
        assertTrue(empty(p, 0) && empty(p, 1) && empty(p, 3), "one set used, nothing more to take");

        // Removing the quiver sends the next craft to the cursor; the feather left in slot 2
        // serves it, so only flint and a stick are added.
        give(p, 0, class_1799.field_8037);
        fill(p, stack(FLINT, 1), stack(STICK, 1));
        // Button 1 still takes all 5 arrows, and every input slot and the output end up empty.
        p.field_7512.method_7593(3, 1, class_1713.field_7790, p);
        is(ARROW, 5, cursor(p));
        assertTrue(empty(p, 0) && empty(p, 1) && empty(p, 2) && empty(p, 3));
    }

    @Test
    void slotsTakeOnlyTheirItemsAndShiftClicksRoute() {
        var p = opened(4);
        List<List<class_1792>> accepted = List.of(List.of(FLINT, TIPPED, SPECTRAL), List.of(STICK, ARROW, TIPPED, SPECTRAL),
                List.of(FEATHER, GLOWSTONE, LINGERING, TIPPED, SPECTRAL), List.of());
        for (int index = 0; index < 4; index++) {
            for (class_1792 item : List.of(FLINT, STICK, FEATHER, ARROW, TIPPED, SPECTRAL, GLOWSTONE, LINGERING, BOOK)) {
                give(p, 9, new class_1799(item));
                click(p, 4);
                click(p, index);
                assertEquals(accepted.get(index).contains(item), cursor(p).method_7960(), item + " in " + index);
                // An item the slot took is picked back up, so the click at slot 4 always returns
                // it to the inventory.
                if (cursor(p).method_7960()) {
                    click(p, index);
                }
                click(p, 4);
            }
        }
        // A book shift-clicked from handler slot 4 (inventory 9) lands in inventory 0, from
        // handler slot 31 it moves back to inventory 9, and feathers shift-clicked out of input 2
        // also land in inventory 9.
        give(p, 9, stack(BOOK, 3));
        click(p, 4, SHIFT);
        is(BOOK, 3, inv(p, 0));
        click(p, 31, SHIFT);
        is(BOOK, 3, inv(p, 9));
        fill(p, stack(FEATHER, 5));
        click(p, 2, SHIFT);
        is(FEATHER, 5, inv(p, 9));
    }

    @Test
    void shiftMovingTheOutputChargesOnlyWhatFits() {
        var p = opened(5);
        fill(p, stack(ARROW, 20), POTION.method_7972());
        // The copy keeps the output's potion components, so it stacks with the tipped arrows.
        class_1799 kept = slot(p, 3).method_7972();
        kept.method_7939(57);
        for (int i = 0; i < 36; i++) {
            // Every other inventory slot gets a full stack of sticks so nothing else has room.
            give(p, i, i == 0 ? kept : stack(STICK, 64));
        }
        click(p, 3, SHIFT);
        assertEquals(64, kept.method_7947());
        is(ARROW, 13, slot(p, 1));
        assertTrue(empty(p, 2) && empty(p, 3), "the potion is used");
    }

    @Test
    void tableKeepsItsInputsSavesSyncsAndDropsThemWhenBroken() {
        class_2338 pos = new class_2338(6, 64, 0);
        class_3218 world = new class_3218();
        class_3222 placer = new class_3222(world);
        give(placer, 0, new class_1799(new class_1747(class_2246.field_16331, new class_1792.class_1793())));
        // The use targets a neighbouring block's top face, and the next assertion finds the table
        // at pos.
        placer.interactionManager.method_14262(placer, world, inv(placer, 0), class_1268.field_5808, hit(pos.method_10074()));
        var table = assertInstanceOf(PersistentFletchingTableBlockEntity.class, world.method_8321(pos));
        assertEquals(List.of(true, true, false), List.of(table.method_11010().method_31709(),
                class_2246.field_10485.method_9564().method_31709(), class_2246.STONE.method_9564().method_31709()), "only blocks with entities");

        class_3222 first = open(world, pos);
        fill(first, stack(FLINT, 3), stack(STICK, 2), stack(FEATHER, 1));
        first.method_7346();
        assertTrue(first.method_31548().method_5442(), "the inputs stay in the table");
        assertTrue(world.method_14178().marked().contains(pos), "sent to clients");
        is(STICK, 2, slot(open(world, pos), 1)); // as another player reopens it

        // Kept for reloading the table in the second breaking round below.
        class_2487 saved = table.method_58692(null);
        for (class_2487 nbt : List.of(saved, ((class_2622) table.method_38235()).nbt(), table.method_16887(null))) {
            var loaded = new PersistentFletchingTableBlockEntity(pos, table.method_11010());
            loaded.readNbt(nbt); // saved, update packet, chunk data
            for (int i = 0; i < 3; i++) {
                assertTrue(class_1799.method_7973(table.getStoredInput(i), loaded.getStoredInput(i)), nbt + " " + i);
            }
        }

        List<String> drops = List.of("3 minecraft:flint", "2 minecraft:stick", "1 minecraft:feather");
        for (int round = 0; round < 2; round++) { // then as loaded from its save after a restart
            assertTrue(placer.interactionManager.method_14266(pos));
            assertEquals(drops, world.entities().stream().map(e -> ((class_1264.ItemEntity) e).getStack().toString()).toList());
            world.entities().clear();
            // Clearing the entities first means each round compares only its own drops; replacing
            // the block and reading saved must give the same three stacks in the same order.
            world.method_8501(pos, table.method_11010());
            ((PersistentFletchingTableBlockEntity) world.method_8321(pos)).readNbt(saved);
        }
    }

    @Test
    void aSecondScreenOpenAtTheTableGetsNoneOfItsInputs() {
        class_2338 pos = new class_2338(8, 64, 0);
        class_3218 world = tableAt(pos);
        class_3222 first = open(world, pos);
        fill(first, stack(FLINT, 3));
        class_3222 second = open(world, pos);
        assertTrue(empty(second, 0), "the first screen holds them");
        fill(second, stack(STICK, 2));
        second.method_7346();
        is(STICK, 2, inv(second, 0)); // its own go back to it
        first.method_7346();
        class_3222 third = open(world, pos);
        is(FLINT, 3, slot(third, 0));
        assertTrue(empty(third, 1));
    }

    @Test
    void clientWorldOpensNothingStoresNothingAndGivesInputsBack() {
        class_2338 pos = new class_2338(7, 64, 0);
        class_1937 world = new class_1937(true);
        world.method_8501(pos, class_2246.field_16331.method_9564());
        class_746 p = new class_746(world, new class_634());
        assertEquals(class_1269.field_5812, UseBlockCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, hit(pos)));
        assertSame(p.field_7498, p.field_7512);

        p.method_17355(new class_747((id, inventory, who) -> new FletchingTableScreenHandler(id, inventory, class_3914.method_17392(world, pos)), class_2561.method_43473()));
        fill(p, stack(FLINT, 3));
        p.method_7346();
        is(FLINT, 3, inv(p, 0));
        assertTrue(FletchingTableStorageManager.getStoredStacks(world, pos).get(0).method_7960(), "nothing stored");
    }

    /** Where the renderer draws the items of a client table holding these. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<Vector3f> shown(class_1792... items) {
        // Places a table in a client world and sets its three stacks directly. It runs the
        // renderer once with the origin as camera and returns each queued item's translation in
        // queue order.
        class_2338 pos = new class_2338(9, 64, 0);
        class_1937 world = new class_1937(true);
        world.method_8501(pos, class_2246.field_16331.method_9564());
        var table = PersistentFletchingTableBlockEntity.get(world, pos);
        table.setStoredStacks(new class_1799(items[0]), new class_1799(items[1]), new class_1799(items[2]));
        class_827 renderer = ((class_5614) class_5616.factory(BribeZoMod.FLETCHING_TABLE_BLOCK_ENTITY)).create(new class_5614.class_5615(class_310.method_1551().method_65386()));
        class_11954 state = renderer.method_74335();
        renderer.method_74331(table, state, 0, class_243.field_1353, null);
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, null);
        return queue.items.stream().map(draw -> draw.pose().getTranslation(new Vector3f())).toList();
    }

    static Vector3f at(float x, float z) {
        // Expected translation of an item drawn at height 1.02 at x, z within the block.
        return new Vector3f(x, 1.02F, z);
    }

    @Test
    void screenAndRendererShowTheTable() {
        var p = new class_746(new class_1937(true), new class_634());
        var handler = BribeZoMod.FLETCHING_TABLE_SCREEN_HANDLER.create(1, p.method_31548());
        var screen = class_3929.create(handler.getType(), handler, p.method_31548(), class_2561.method_43470("Fletching Table"));
        screen.init(class_310.method_1551(), 400, 300);
        var context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        assertEquals(List.of(class_2960.method_60655("bribezo", "textures/gui/container/fletching_table.png"), 112, 67, 0.0F, 0.0F, 176, 166, 256, 256),
                context.drawn.get(0).args().subList(1, 10));
        assertEquals(List.of(43, 6), context.drawn.stream().filter(d -> d.call().equals("drawText")).findFirst().orElseThrow().args().subList(1, 3));

        assertEquals(List.of(at(0.5F, 0.5F)), shown(null, STICK, null));
        assertEquals(List.of(at(0.26F, 0.26F), at(0.74F, 0.74F)), shown(FLINT, null, FEATHER));
        List<Vector3f> three = List.of(at(0.26F, 0.26F), at(0.74F, 0.26F), at(0.26F, 0.74F));
        assertEquals(three, shown(FLINT, STICK, FEATHER));
        // Storage is set through a new server world, not the client world that holds the table,
        // yet its stick and feather still fill the client table's empty slots.
        FletchingTableStorageManager.setStoredStacks(new class_3218(), new class_2338(9, 64, 0), class_1799.field_8037, new class_1799(STICK), new class_1799(FEATHER));
        assertEquals(three, shown(FLINT, null, null), "empty slots fall back to storage");
    }
}
