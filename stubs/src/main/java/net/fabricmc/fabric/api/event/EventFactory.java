// Stand-in for Fabric API's event factory: an array-backed event whose invoker is rebuilt from
// the listeners each time one registers.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            private final List<T> listeners = new ArrayList<>();

            {
                invoker = invokerFactory.apply(array());
            }

            // No phases and no null check here, unlike Fabric API, whose events order listeners by
            // phase and reject a null listener.
            @Override
            public synchronized void register(T listener) {
                listeners.add(listener);
                invoker = invokerFactory.apply(array());
            }

            @Override
            public synchronized List<T> listeners() {
                return List.copyOf(listeners);
            }

            @SuppressWarnings("unchecked")
            private T[] array() {
                return listeners.toArray((T[]) Array.newInstance(type, 0));
            }
        };
    }
}
