/*
 * Lazily created process-wide registry holding a set of BaseLabel listeners. getInstance uses
 * double-checked locking on a volatile field, and getListeners hands out a read-only view of the
 * set.
 */
package app.core2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    private static volatile ListenerRegistry instance;
    private final Set<BaseLabel> listeners = new HashSet();

    public static ListenerRegistry getInstance() {
        // Reading the volatile field once into a local avoids a second volatile read on the fast
        // path.
        ListenerRegistry localInstance = instance;
        if (localInstance == null) {
            synchronized (ListenerRegistry.class) {
                // Re-read under the class lock so that two threads racing past the first null
                // check build only one instance.
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new ListenerRegistry();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    public Set<BaseLabel> getListeners() {
        Set<BaseLabel> unmodifiableSet;
        synchronized (this.listeners) {
            // The view is backed by the live set, so later changes show through it; the lock
            // covers only the creation of the view.
            unmodifiableSet = Collections.unmodifiableSet(this.listeners);
        }
        return unmodifiableSet;
    }
}
