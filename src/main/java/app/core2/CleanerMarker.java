package app.core2;

/** Distinguishes CleanerService's internal constructor; it carries nothing. */
public final class CleanerMarker {
    /**
     * Private, so no instance can be made outside this class.
     */
    private CleanerMarker() {
    }
}
