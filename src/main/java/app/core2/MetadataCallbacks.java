package app.core2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners for what the recognizer reports while scanning (detections to draw over the preview). */
public class MetadataCallbacks {
    /**
     * Copy-on-write: dispatch iterates a snapshot, so listeners added or removed during dispatch
     * don't break the loop.
     */
    private final List<Callback2> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Callback2 listener) {
        listeners.add(listener);
    }

    public void removeListener(Callback2 listener) {
        listeners.remove(listener);
    }

    /** Hands a detection to every listener. */
    public void dispatch(ResultEvent event) {
        for (Callback2 listener : listeners) {
            listener.onResult(event);
        }
    }
}
