package core2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvivia.frejaeid.general.FeidApplication;

/** Logs plain analytics events, without parameters. */
public class AnalyticsLogger {
    public void logEvent(String eventName) {
        // A null bundle logs the event with its name alone.
        FirebaseAnalytics.getInstance(FeidApplication.getInstance()).logEvent(eventName, null);
    }
}
