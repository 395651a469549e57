// Stand-in for Minecraft's ActionResult (intermediary class_1269): pass, or a success (on both sides
// or on the server only).
package net.minecraft;

public interface class_1269 {
    /** PASS */
    class_9859 field_5811 = new class_9859();
    /** SUCCESS */
    class_9860 field_5812 = new class_9860(false);
    /** SUCCESS_SERVER */
    class_9860 field_52422 = new class_9860(true);

    /** The interaction was not handled. */
    record class_9859() implements class_1269 {
    }

    /** The interaction was handled; serverOnly for SUCCESS_SERVER. */
    record class_9860(boolean serverOnly) implements class_1269 {
    }
}
