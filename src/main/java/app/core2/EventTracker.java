package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Reports app events to the analytics service, each with its optional parameters. The analytics
 * service is fetched from the application when an event is sent.
 */
public class EventTracker {
    /**
     * Null when the application instance is not available yet; logEvent then drops the event
     * without reporting it.
     */
    private Analytics analytics() {
        FeidApplication app = FeidApplication.getInstance();
        return app != null ? app.getFirebaseAnalytics() : null;
    }

    /** Starts reporting; events before this are still sent, so there is nothing to do. */
    public void start() {
    }

    @SuppressWarnings("unchecked")
    public void logEvent(AnalyticsEvent event, EventParam... params) {
        Analytics analytics = analytics();
        // With no analytics service or no event, nothing is sent and nothing fails.
        if (analytics == null || event == null) {
            return;
        }
        java.util.List<EventParam<ScreenName, String>> typed = new java.util.ArrayList<>();
        if (params != null) {
            for (EventParam param : params) {
                // Only parameters named by a ScreenName are reported.
                if (param != null && param.getFirst() instanceof ScreenName) {
                    // Values are sent as text; a null value becomes the string "null".
                    typed.add(new EventParam<>((ScreenName) param.getFirst(), String.valueOf(param.getSecond())));
                }
            }
        }
        // An event with no matching parameters is still sent, with an empty parameter array.
        analytics.logEvent(event.getEventName(), typed.toArray(new EventParam[0]));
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

    /** A value that belongs to the user rather than to an event; nothing reads it, so it is not kept. */
    public void trackValue(TrackingKey key, String value) {
    }
}
