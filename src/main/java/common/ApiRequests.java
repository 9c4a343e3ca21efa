package common;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.Dispatcher;
import app.core2.MobileErrorCode;
import app.core2.ResultListener2;

/**
 * Base of the small server services behind the screens: sends an event through the app's
 * {@link Dispatcher} and hands the answer to the callback waiting for that event (success gets the
 * event name). Subscribers of an event are told each time the server sends it.
 */
public abstract class ApiRequests implements ResultListener2 {
    private final Map<ApiEvent, Callback> pending = new EnumMap<>(ApiEvent.class);
    private final Map<ApiEvent, List<Callback>> subscribers = new EnumMap<>(ApiEvent.class);
    private final Map<ApiEvent, Object> lastPayloads = new EnumMap<>(ApiEvent.class);

    protected Dispatcher dispatcher() {
        return FeidApplication.getInstance().getDispatcher();
    }

    /** Sends the event; the callback gets the server's answer to it. */
    protected void request(ApiEvent event, Object payload, Callback callback) {
        synchronized (this) {
            pending.put(event, callback);
        }
        Dispatcher dispatcher = dispatcher();
        dispatcher.registerHandler(event, this);
        dispatcher.send(event, payload);
    }

    /** Keeps the callback for every later arrival of the event. */
    protected void listen(ApiEvent event, Callback callback) {
        synchronized (this) {
            List<Callback> list = subscribers.get(event);
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(event, list);
            }
            list.add(callback);
        }
        dispatcher().registerHandler(event, this);
    }

    /** Drops a callback that listen kept. */
    protected synchronized void unlisten(ApiEvent event, Callback callback) {
        List<Callback> list = subscribers.get(event);
        if (list != null) {
            list.remove(callback);
        }
    }

    /** The payload of the last answer to the event, or null. */
    @SuppressWarnings("unchecked")
    protected synchronized <T> T lastPayload(ApiEvent event) {
        return (T) lastPayloads.get(event);
    }

    private synchronized List<Callback> takeCallbacks(ApiEvent event) {
        List<Callback> result = new ArrayList<>();
        Callback callback = pending.remove(event);
        if (callback != null) {
            result.add(callback);
        }
        List<Callback> list = subscribers.get(event);
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    @Override
    public void onResponse(ApiEvent event, MobileErrorCode error) {
        for (Callback callback : takeCallbacks(event)) {
            callback.onFailure(error);
        }
    }

    @Override
    public void onEvent(ApiEvent event, Object payload) {
        synchronized (this) {
            lastPayloads.put(event, payload);
        }
        for (Callback callback : takeCallbacks(event)) {
            callback.onSuccess(event.getEventName());
        }
    }
}
