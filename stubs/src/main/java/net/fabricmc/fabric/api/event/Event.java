// Stand-in for Fabric API's event: it keeps its listeners in order, and its invoker calls them
// in that order.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);

    /** The registered listeners, in order (stand-in only: lets a test see what was registered). */
    public abstract java.util.List<T> listeners();
}
