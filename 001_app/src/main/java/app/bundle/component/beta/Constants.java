/*
 * Holds the mod ID, its display name and an SLF4J logger named after it.
 */
package app.bundle.component.beta;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "firearrows";
    public static final String MOD_NAME = "Fire Arrows Ignite Fire ";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
