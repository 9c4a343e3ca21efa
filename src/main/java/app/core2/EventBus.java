package app.core2;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app's event bus: subscribers hear the name of each event posted. */
public class EventBus {
    /**
     * post iterates a snapshot, so subscribers may subscribe or unsubscribe during delivery
     * without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Callback> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Callback subscriber) {
        // A repeated subscribe is ignored, so each subscriber hears an event only once.
        subscribers.addIfAbsent(subscriber);
    }

    public void unsubscribe(Callback subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(String eventName) {
        for (Callback subscriber : subscribers) {
            // An exception from one subscriber stops delivery to those after it.
            subscriber.onSuccess(eventName);
        }
    }
}
