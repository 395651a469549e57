// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): handles a player's
// play packets on the server, and keeps the packets sent to its client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    /** player */
    public class_3222 field_14140;
    /** The packets sent to the client, in order. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void sendPacket(class_2596<?> packet) {
        sentPackets.add(packet);
    }

    /** A button of the open screen was clicked. */
    public void method_12055(class_2811 packet) {
        class_1703 handler = field_14140.field_7512;
        if (handler != null && handler.field_7763 == packet.comp_2649() && handler.method_7604(field_14140, packet.comp_2650())) {
            handler.method_7623();
        }
    }

    /** An anvil rename (onRenameItem): the open anvil takes the new name. */
    public void onRenameItem(class_2855 packet) {
        if (field_14140.field_7512 instanceof class_1706 anvil) {
            anvil.setNewItemName(packet.name());
        }
    }

    /** The client command STOP_SLEEPING: the player leaves the bed. */
    public void stopSleeping() {
        if (field_14140.isSleeping()) {
            field_14140.method_7358(false, true);
        }
    }
}
