/*
 * Contract for a config holder: load reports success, and instance returns the config object.
 */
package app.bundle.config.stub.v2.api;

public interface ConfigClassHandler<T> {
    boolean load();

    T instance();
}
