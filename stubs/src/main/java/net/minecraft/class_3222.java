// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player in a server world,
// with its network handler and interaction manager.
package net.minecraft;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_3222 extends class_1657 {
    /** networkHandler */
    public final class_3244 networkHandler = new class_3244(this);
    /** interactionManager */
    public final class_3225 interactionManager = new class_3225(this);

    public class_3222(class_3218 world) {
        super(world);
    }

    /**
     * Sends the opened handler to the client. As Fabric API does, an extended handler type opens only
     * from an ExtendedScreenHandlerFactory (or a class_747 wrapping one), whose data its codec writes.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void sendOpenScreen(class_3908 factory, class_1703 handler) {
        class_2540 data = null;
        if (handler.getType() instanceof ExtendedScreenHandlerType<?, ?> type) {
            Object base = factory instanceof class_747 simple ? simple.factory : factory;
            if (!(base instanceof ExtendedScreenHandlerFactory<?> extended)) {
                throw new IllegalArgumentException("Extended screen handler " + handler.getClass().getName()
                        + " must be opened with an ExtendedScreenHandlerFactory");
            }
            data = new class_2540();
            ((class_9139<class_2540, Object>) type.getPacketCodec()).encode(data, extended.getScreenOpeningData(this));
        }
        networkHandler.sendPacket(new OpenScreenS2CPacket(handler.field_7763, handler.getType(), factory.method_5476(), data));
    }

    /** A server tick: an open screen the player can no longer use closes. */
    public void tick() {
        if (field_7512 != field_7498 && !field_7512.method_7597(this)) {
            method_7346();
        }
    }
}
