/*
 * Offers a static init taking a config name and class. Only subclasses or same-package code can
 * construct it.
 */
package app.bundle.support.config;

public class DeimosConfig {
    protected DeimosConfig() {}

    public static void init(String name, Class<?> configClass) {

    }
}
