// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): keeps every packet sent, in order,
// and opens the screens the server opens.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_634 {
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public void method_52787(class_2596<?> packet) {
        sentPackets.add(packet);
    }

    /**
     * The server opened a screen: the player's handler is made from its type (an extended type's from
     * the opening data, read with the type's codec) and its registered screen becomes the client's.
     */
    public void onOpenScreen(OpenScreenS2CPacket packet) {
        class_310 client = class_310.method_1551();
        class_1661 inventory = client.field_1724.method_31548();
        class_1703 handler = packet.type() instanceof ExtendedScreenHandlerType<?, ?> type
                ? create(type, packet.syncId(), inventory, packet.data())
                : packet.type().create(packet.syncId(), inventory);
        client.field_1724.field_7512 = handler;
        client.currentScreen = class_3929.create(packet.type(), handler, inventory, packet.name());
    }

    private static <D> class_1703 create(ExtendedScreenHandlerType<?, D> type, int syncId, class_1661 inventory, class_2540 data) {
        return type.create(syncId, inventory, type.getPacketCodec().decode(data));
    }
}
