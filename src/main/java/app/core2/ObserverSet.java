package app.core2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The observers registered with a context source. */
public final class ObserverSet {

    /**
     * Copy-on-write: iteration sees a snapshot, and an observer added twice is held once.
     */
    private final Set<Object> observers = new CopyOnWriteArraySet<>();

    public void add(Object observer) {
        observers.add(observer);
    }

    /**
     * The live set: changes made by callers reach this holder.
     */
    public Set<Object> getObservers() {
        return observers;
    }
}
