package app.core2;

import android.os.Bundle;

/** Receives analytics events and user properties. */
public interface AnalyticsSink {

    /**
     * Both methods take origin first, naming where the property or event comes from.
     */
    void setUserProperty(String origin, String name, Object value);

    void logEvent(String origin, String name, Bundle params);
}
