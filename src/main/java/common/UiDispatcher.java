package common;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;

/**
 * Tells the e-mail confirmation screen about the server's update notifications (the app's event
 * bus hands on each event name; a confirmed address arrives as the token-parameter event). Only
 * the callback posted last listens.
 */
public class UiDispatcher {
    private Callback current;

    /**
     * Synchronized so two posts cannot both subscribe and leave one callback that is never
     * unsubscribed.
     */
    public synchronized void post(Callback callback) {
        // The previous callback is unsubscribed first.
        if (current != null) {
            FeidApplication.getInstance().getEventBus().unsubscribe(current);
        }
        current = callback;
        FeidApplication.getInstance().getEventBus().subscribe(callback);
    }
}
