package core2;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.MobileErrorCode;
import app.core2.ResultListener2;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Passes server-initiated events (DISCONNECT_REQUIRED and the like) to the screen that subscribed
 * last: the event name on success, the error code on failure.
 */
public class EventStream implements ResultListener2 {
    /**
     * volatile, so onEvent and onResponse see the latest subscriber from any thread without taking
     * the lock.
     */
    private volatile Callback subscriber;
    private boolean registered;

    /** Replaces the subscriber; the first call registers this stream for DISCONNECT_REQUIRED. */
    public void subscribe(Callback callback) {
        // This is set outside the lock. Only registration is guarded, because it must happen once.
        this.subscriber = callback;
        synchronized (this) {
            if (!this.registered) {
                this.registered = true;
                FeidApplication.getInstance().getDispatcher().registerHandler(ApiEvent.DISCONNECT_REQUIRED, this);
            }
        }
    }

    @Override
    public void onEvent(ApiEvent event, Object payload) {
        // Read once into a local, so a concurrent subscribe cannot swap it between the check and
        // the call.
        Callback callback = this.subscriber;
        if (callback != null) {
            callback.onSuccess(event.getEventName());
        }
    }

    @Override
    public void onResponse(ApiEvent event, MobileErrorCode error) {
        Callback callback = this.subscriber;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
