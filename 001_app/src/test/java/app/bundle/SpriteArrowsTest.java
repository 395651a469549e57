/*
 * Checks the arrow renderers installed at client start and what they submit. It first confirms
 * that both the live dispatcher and a map rebuilt by class_5619.method_32176 map the class_1667
 * and class_1679 entities to SpriteArrowRenderer. It then renders arrows into a class_11659 queue
 * through the render helper and inspects the single item draw: which item it shows, the scale left
 * in its pose, and whether the pose is rotated.
 */
package app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;
import java.util.Optional;

import app.bundle.component.gamma.SpriteArrowRenderer;
import host.Host;
import net.minecraft.class_11659;
import net.minecraft.class_1299;
import net.minecraft.class_1667;
import net.minecraft.class_1679;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_6880;
import net.minecraft.class_897;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The renderers that CLIENT_STARTED puts in place, and what they draw. */
class SpriteArrowsTest {
    @BeforeAll
    static void start() {
        Host.start();
    }

    /**
     * Renders at partial tick 0.5 through the client's dispatcher, then requires exactly one
     * queued item draw and returns it.
     */
    private static class_11659.ItemDraw render(class_1667 arrow) {
        class_11659 queue = new class_11659();
        class_4587 matrices = new class_4587();
        class_310.method_1551().method_1561().render(arrow, 0.5F, matrices, queue);
        // A fresh class_4587 starts at depth 1, so any other value after rendering means the
        // pushes and pops did not balance.
        assertEquals(1, matrices.depth(), "the renderer pops what it pushes");
        assertEquals(1, queue.items.size());
        return queue.items.get(0);
    }

    @Test
    void clientStartedReplacesBothArrowRenderers() {
        class_310 client = class_310.method_1551();
        // Both entities are built with null as the third argument, and only their type matters to
        // the dispatcher lookup.
        class_1667 arrow = new class_1667(new class_3218(), new class_1799(class_1802.field_8107), null);
        class_1679 spectral = new class_1679(new class_3218(), new class_1799(class_1802.field_8236), null);
        assertInstanceOf(SpriteArrowRenderer.class, client.method_1561().method_3953(arrow));
        assertInstanceOf(SpriteArrowRenderer.class, client.method_1561().method_3953(spectral));

        // a later reload builds the renderers from the factory map, which holds the new factory too
        Map<class_1299<?>, class_897<?, ?>> rebuilt = class_5619.method_32176(new class_5617.class_5618(client.method_1561(),
                client.method_65386(), null, null, null, null, null, null, client.field_1772, null));
        // The rebuilt map is keyed by entity type, so both field_6122 and field_6135 must map to
        // the new renderer.
        assertInstanceOf(SpriteArrowRenderer.class, rebuilt.get(class_1299.field_6122));
        assertInstanceOf(SpriteArrowRenderer.class, rebuilt.get(class_1299.field_6135));
    }

    @Test
    void plainArrowIsDrawnAsItsItemPosedAsASprite() {
        class_1667 arrow = new class_1667(new class_3218(), new class_1799(class_1802.field_8107), null);
        // A non-zero angle here and a different one in field_5982 make the drawn pose off-axis,
        // which m01 below checks.
        arrow.method_36456(30);
        arrow.field_5982 = 10;
        class_11659.ItemDraw draw = render(arrow);
        assertEquals(class_1802.field_8107, draw.stack().method_7909());
        // the 0.75 scale leaves its cube in the pose's determinant
        assertEquals(0.75F * 0.75F * 0.75F, draw.pose().determinant(), 1e-5);
        assertNotEquals(0, draw.pose().m01(), "rotated, not axis-aligned");
    }

    @Test
    void colouredArrowShowsTheTippedArrowItem() {
        class_1799 stack = new class_1799(class_1802.field_8107);
        // A potion holder under "minecraft:poison" with colour 0x87A363, stored in field_49651 of
        // the stack.
        class_6880<class_1842> potion = class_6880.of(class_2960.method_60654("minecraft:poison"), new class_1842("poison", 0x87A363));
        stack.method_57379(class_9334.field_49651, new class_1844(Optional.of(potion), Optional.empty()));
        // With potion contents set, the draw shows field_8087 instead of the arrow's own
        // field_8107.
        assertEquals(class_1802.field_8087, render(new class_1667(new class_3218(), stack, null)).stack().method_7909());
    }
}
