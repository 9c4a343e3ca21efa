package app.core2;

/** Default platform flag: not ready, as no flag source is configured in this build. */
public final class AvailabilityProvider implements Availability2 {
    @Override
    public boolean isReady() {
        // Callers checking this flag always see it as not ready.
        return false;
    }
}
