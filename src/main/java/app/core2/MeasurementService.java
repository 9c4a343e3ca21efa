package app.core2;

import android.os.Bundle;

/** The measurement client that analytics calls end up in. */
public interface MeasurementService {

    /**
     * value is untyped; the accepted types are up to the implementation.
     */
    void setUserProperty(String origin, String name, Object value);

    void logEvent(String origin, String name, Bundle params);
}
