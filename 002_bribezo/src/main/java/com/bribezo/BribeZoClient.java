package com.bribezo;

import com.bribezo.anvil.client.PersistentAnvilBlockEntityRenderer;
import com.bribezo.fletching.FletchingTableScreen;
import com.bribezo.fletching.client.FletchingTableBlockEntityRenderer;
import com.bribezo.quiver.QuiverScreen;
import com.bribezo.sawmill.SawmillScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

/**
 * Client side of the mod: the screens of its three screen handler types and the renderers of the
 * fletching table and anvil block entities. The enchanting table's stored item is drawn by
 * EnchantingTableBlockEntityRendererMixin on the vanilla renderer, so no renderer is registered for
 * it here.
 */
@Environment(EnvType.CLIENT)
public class BribeZoClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_3929.method_17542(BribeZoMod.FLETCHING_TABLE_SCREEN_HANDLER, FletchingTableScreen::new);
		class_3929.method_17542(BribeZoMod.QUIVER_SCREEN_HANDLER, QuiverScreen::new);
		class_3929.method_17542(BribeZoMod.SAWMILL_SCREEN_HANDLER, SawmillScreen::new);

		class_5616.method_32144(BribeZoMod.FLETCHING_TABLE_BLOCK_ENTITY, FletchingTableBlockEntityRenderer::new);
		class_5616.method_32144(BribeZoMod.PERSISTENT_ANVIL_BLOCK_ENTITY, PersistentAnvilBlockEntityRenderer::new);
	}
}
