/*
 * Registers FireArrowsConfig with DeimosConfig under the mod ID during init.
 */
package app.bundle.component.beta;

import app.bundle.support.config.DeimosConfig;

public class CommonClass {
    public static void init() {
        DeimosConfig.init(Constants.MOD_ID, FireArrowsConfig.class);
    }
}
