package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Reports app events to the analytics service, each with its optional parameters. The analytics
 * service is fetched from the application when an event is sent.
 */
public class EventTracker {
    private final java.util.Map<TrackingKey, String> values = new java.util.EnumMap<>(TrackingKey.class);
    private boolean started;

    private Analytics analytics() {
        FeidApplication app = FeidApplication.getInstance();
        return app != null ? app.getFirebaseAnalytics() : null;
    }

    /** Starts reporting; events before this are still sent. */
    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressWarnings("unchecked")
    public void logEvent(AnalyticsEvent event, EventParam... params) {
        Analytics analytics = analytics();
        if (analytics == null || event == null) {
            return;
        }
        EventParam<ScreenName, String>[] typed = new EventParam[params == null ? 0 : params.length];
        for (int i = 0; i < typed.length; i++) {
            EventParam param = params[i];
            typed[i] = new EventParam<>((ScreenName) param.getFirst(), String.valueOf(param.getSecond()));
        }
        analytics.logEvent(event.getEventName(), typed);
    }

    public void track(AnalyticsEvent event, EventParam... params) {
        logEvent(event, params);
    }

    public void trackEvent(AnalyticsEvent event, EventParam... params) {
        logEvent(event, params);
    }

    public void logEventWithParam(AnalyticsEvent event, EventParam param) {
        logEvent(event, param);
    }

    /** Keeps a value that belongs to the user rather than to an event (the last one per key). */
    public void trackValue(TrackingKey key, String value) {
        values.put(key, value);
    }

    public String getTrackedValue(TrackingKey key) {
        return values.get(key);
    }
}
