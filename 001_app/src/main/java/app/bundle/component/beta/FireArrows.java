/*
 * Fabric entry point: logs a greeting, then calls CommonClass.init once.
 */
package app.bundle.component.beta;

import net.fabricmc.api.ModInitializer;

public class FireArrows implements ModInitializer {
    @Override
    public void onInitialize() {
        Constants.LOG.info("Hello Fabric world!");
        CommonClass.init();
    }
}
