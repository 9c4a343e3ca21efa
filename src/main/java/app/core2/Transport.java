package app.core2;

/** The event loop a data source runs on. */
public interface Transport {
    /**
     * Schedules runnable on the loop after delayMillis milliseconds and returns a handle object.
     */
    Object postDelayed(Runnable runnable, long delayMillis);
}
