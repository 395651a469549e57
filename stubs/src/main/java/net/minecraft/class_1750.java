// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): who places a block from
// which hand, where, and which way the placer faces.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;
    private final class_2350 playerFacing;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
        this.playerFacing = class_2350.method_10150(player.method_36454());
    }

    public class_2350 method_8042() {
        return playerFacing;
    }

    /** The cell beside the face that was clicked. */
    public class_2338 method_8037() {
        return hit.method_17777().method_10093(hit.method_17780());
    }

    public class_1937 method_8045() {
        return player.method_73183();
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_1268 method_20287() {
        return hand;
    }
}
