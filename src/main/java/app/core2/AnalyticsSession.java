/*
 * Keeps analytics data as JSON in the application's stored strings under one key, and sends it out
 * through the dispatcher. loadStoredData decodes the stored PropertyStore and hands it to
 * registerCallback. registerCallback installs a NoOpHandler for ANALYTIC_INSERT_DATA and sends the
 * store through eventSink, while persistData writes a store back. Replies arrive through
 * onResponse and onEvent, which look up the handler map by event. onEvent for the event with
 * ordinal 51 also deletes the stored value.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.JsonCodec;

import app.core.NativeBridge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsSession implements ResultListener2 {
    private final JsonCodec service;
    private final String storageKey;
    private final Dispatcher eventSink;
    private final ErrorReporter messenger;
    /**
     * Maps each event to the callback for its reply; it is filled only by registerCallback and
     * emptied by clearCallbacks.
     */
    private final Map<ApiEvent, Callback> handlers;

    /**
     * Synchronized on this, like the write block in persistData, so a load and a save of the
     * stored JSON do not interleave. When nothing is stored, an error report with the internal
     * error code goes out instead and nothing is dispatched.
     */
    public final synchronized void loadStoredData() {
        if (this.hasStoredData()) {
            String json = FeidApplication.getInstance().getStoredString(this.storageKey);
            PropertyStore storedData = this.service.fromJson(json, PropertyStore.class);
            // JSON that decodes to null is rejected here, before it reaches registerCallback.
            Checks.checkNotNull(storedData, NativeBridge.___78(9107));
            this.registerCallback(storedData);
        } else {
            String msg = NativeBridge.___78(9106);
            this.messenger.sendErrorReport(msg, ErrorCode.INTERNAL_ERROR.getCode(), null);
        }

    }

    public AnalyticsSession(JsonCodec service,
                            Dispatcher eventSink,
                            ErrorReporter messenger) {
        Objects.requireNonNull(service, NativeBridge.___78(9096));
        Objects.requireNonNull(eventSink, NativeBridge.___78(9097));
        Objects.requireNonNull(messenger, NativeBridge.___78(9098));
        this.service = service;
        this.eventSink = eventSink;
        eventSink.registerHandler(ApiEvent.ANALYTIC_INSERT_DATA, this);
        this.messenger = messenger;
        String className = AnalyticsSession.class.getSimpleName();
        Checks.checkNotNull(className, NativeBridge.___78(9099));
        simpleName = className;
        // The key is a fixed value, so every instance reads and writes the same stored entry.
        storageKey = NativeBridge.___78(9100);
        handlers = new LinkedHashMap();
    }

    @Override
    public void onResponse(ApiEvent apiEvent, MobileErrorCode errorCode) {
        Objects.requireNonNull(apiEvent, NativeBridge.___78(9101));
        Objects.requireNonNull(errorCode, NativeBridge.___78(9102));

        apiEvent.ordinal();

        // Events with no registered callback are ignored.
        Callback callback = handlers.get(apiEvent);
        if (callback != null) {
            callback.onReply(errorCode);
        }

    }

    @Override
    public void onEvent(ApiEvent event, Object data) {
        Objects.requireNonNull(event, NativeBridge.___78(9103));
        Objects.requireNonNull(data, NativeBridge.___78(9104));

        // Only the event whose ordinal is 51 clears the stored value; the callback lookup below
        // runs for every event.
        if (event.ordinal() == 51) {
            FeidApplication.getInstance().removeStoredValue(this.storageKey);
        }

        Callback callback = this.handlers.get(event);
        if (callback != null) {
            // The callback gets a fixed failure message; the data argument is only null-checked.
            callback.onFailureMessage(NativeBridge.___78(9105));
        }

    }
    private final String simpleName;

    /**
     * Callback that ignores both outcomes; registerCallback installs it so replies to the insert
     * request are consumed without action.
     */
    public static final class NoOpHandler implements Callback {

        @Override
        public void onReply(MobileErrorCode responseCode) {
        }

        @Override
        public void onFailureMessage(String errorMessage) {
        }
    }

    /**
     * The put comes before the send, so a reply to this send already finds a handler; any earlier
     * callback for the event is replaced.
     */
    public final void registerCallback(PropertyStore store) {
        Objects.requireNonNull(store, NativeBridge.___78(9108));
        Callback handler = (Callback) (new NoOpHandler());
        handlers.put(ApiEvent.ANALYTIC_INSERT_DATA, handler);
        this.eventSink.sendMessage(ApiEvent.ANALYTIC_INSERT_DATA, store);
    }

    public final boolean hasStoredData() {
        return FeidApplication.getInstance().hasStoredValue(this.storageKey);
    }

    public final void persistData(PropertyStore store) {
        Objects.requireNonNull(store, NativeBridge.___78(9109));

        // An empty property set returns early, so a value stored earlier is left as it was rather
        // than overwritten.
        if (store.getProperties().isEmpty()) {
            return;
        }

        synchronized (this) {
            FeidApplication.getInstance().putStoredString(this.storageKey, this.service.toJson(store));
            this.service.toJson(store);
        }
    }

    /**
     * Afterwards replies for every event are ignored until registerCallback runs again.
     */
    public final void clearCallbacks() {
        this.handlers.clear();
    }

    /** Handles the reply to one analytics request: its error code, or a failure message. */
    public interface Callback {
        void onReply(MobileErrorCode responseCode);

        void onFailureMessage(String errorMessage);
    }
}
