/*
 * Sends lifecycle changes to observers kept in a weakly keyed set, so an observer that is
 * otherwise unreachable drops out without removeObserver. Each dispatch method sets its flag first
 * and then calls the matching method on every observer; addObserver reads the flags to bring a
 * late observer up to the current state.
 */
package app.core2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements ConnectivityMonitorFactory {
    private boolean destroyed;
    private final Set<Lifecycle> observers = Collections.newSetFromMap(new WeakHashMap());
    private boolean paused;

    @Override
    public void addObserver(Lifecycle observer) {
        this.observers.add(observer);
        // destroyed outranks paused and is never cleared, so after dispatchDestroy even a later
        // dispatchResume leaves new observers receiving reset. Adding the same observer twice
        // stores it once but calls it again.
        if (this.destroyed) {
            observer.reset();
        } else if (this.paused) {
            observer.stop();
        } else {
            observer.release();
        }
    }

    @Override
    public void removeObserver(Lifecycle listener) {
        this.observers.remove(listener);
    }

    public void dispatchDestroy() {
        this.destroyed = true;
        // Iterates what BitmapUtil.getSnapshot returns for the set, not the set itself.
        Iterator it = BitmapUtil.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((Lifecycle) it.next()).reset();
        }
    }

    public void dispatchPause() {
        this.paused = true;
        Iterator it = BitmapUtil.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((Lifecycle) it.next()).stop();
        }
    }

    public void dispatchResume() {
        this.paused = false;
        Iterator it = BitmapUtil.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((Lifecycle) it.next()).release();
        }
    }
}
