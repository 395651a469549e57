/*
 * Sends main-hand right-clicks on the sawmill block to a sawmill menu that is opened on the
 * server. The callback returns field_5811 for off-hand uses and for other blocks. For sawmill
 * clicks it returns field_5812 on both client and server, but only the server opens the screen.
 */
package com.bribezo.sawmill;

import com.bribezo.BribeZoMod;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/**
 * Routes main-hand right-clicks on the sawmill block to a
 * {@link SawmillScreenHandler} screen, opened on the server side.
 */
public final class SawmillUseHandler {
    /**
     * Only static members are used, so no instances are made.
     */
    private SawmillUseHandler() {}

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            class_2680 state = world.method_8320(hit.method_17777());
            if (!state.method_27852(BribeZoMod.SAWMILL_BLOCK)) return class_1269.field_5811;
            if (!world.method_8608()) {
                openScreen(world, state, hit.method_17777(), player);
            }
            return class_1269.field_5812;
        });
    }

    /**
     * The factory gives the block position twice: once as opening data for the client, and once in
     * the handler built by createMenu on the server.
     */
    private static void openScreen(class_1937 world, class_2680 state, class_2338 pos, class_1657 player) {
        // The screen handler type is an extended one, so the factory gives its opening data.
        class_3908 factory = new ExtendedScreenHandlerFactory<SawmillScreenHandler.SawmillData>() {
            @Override
            public SawmillScreenHandler.SawmillData getScreenOpeningData(class_3222 openingPlayer) {
                return new SawmillScreenHandler.SawmillData(pos);
            }

            @Override
            public class_2561 method_5476() {
                // The title is a translatable key, so the client resolves the displayed text.
                return class_2561.method_43471("container.bribezo.sawmill");
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 openingPlayer) {
                return new SawmillScreenHandler(syncId, inventory, new SawmillScreenHandler.SawmillData(pos));
            }
        };
        player.method_17355(factory);
    }
}
