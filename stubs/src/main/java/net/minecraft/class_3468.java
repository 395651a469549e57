// Stand-in for Minecraft's Stats (intermediary class_3468): the custom stat ids our mods count.
package net.minecraft;

public final class class_3468 {
    private class_3468() {}

    /** Counted when a furnace-like screen opens. */
    public static final class_2960 field_15379 = class_2960.method_60656("interact_with_furnace");
}
