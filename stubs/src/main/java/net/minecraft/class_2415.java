// Stand-in for Minecraft's BlockMirror (intermediary class_2415).
package net.minecraft;

public enum class_2415 {
    NONE,
    /** Flips north and south. */
    LEFT_RIGHT,
    /** Flips east and west. */
    FRONT_BACK;

    /** The rotation that mirrors a block facing this way: half a turn when the mirror flips it. */
    public class_2470 method_10345(class_2350 direction) {
        boolean flipped = switch (this) {
            case NONE -> false;
            case LEFT_RIGHT -> direction.method_10165() != 0;
            case FRONT_BACK -> direction.method_10148() != 0;
        };
        return flipped ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
