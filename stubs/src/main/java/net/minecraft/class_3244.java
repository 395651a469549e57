// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): handles a player's
// play packets on the server.
package net.minecraft;

public class class_3244 {
    /** player */
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** A button of the open screen was clicked. */
    public void method_12055(class_2811 packet) {
        class_1703 handler = field_14140.field_7512;
        if (handler != null && handler.field_7763 == packet.comp_2649() && handler.method_7604(field_14140, packet.comp_2650())) {
            handler.method_7623();
        }
    }
}
