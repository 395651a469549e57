/*
 * Registers a Fabric client hook so that the shared replacement step in
 * SpriteArrowsCommonEntrypoint runs once the client has finished starting.
 */
package app.bundle.component.gamma.fabric;

import app.bundle.component.gamma.SpriteArrowsCommonEntrypoint;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

public class SpriteArrowsFabricEntrypoint implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The callback waits for CLIENT_STARTED instead of running during mod initialization, so
		// replace runs after client startup completes.
		ClientLifecycleEvents.CLIENT_STARTED.register(mc -> {
			SpriteArrowsCommonEntrypoint.replace();
		});
	}
}
