/*
 * Config handler that calls the supplier once, in the constructor, and returns that same object
 * from every instance call.
 */
package app.bundle.config.stub.v2.api;

import java.util.function.Supplier;

public final class SimpleConfigClassHandler<T> implements ConfigClassHandler<T> {

    private final T instance;

    public SimpleConfigClassHandler(Supplier<T> provider) {
        this.instance = provider.get();
    }

    @Override
    public boolean load() {
        // Nothing is read here, so load always reports success.
        return true;
    }

    @Override
    public T instance() {
        return instance;
    }
}
