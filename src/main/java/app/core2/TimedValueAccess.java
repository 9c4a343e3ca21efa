package app.core2;

/** Marks the constructor of {@link TimedValue} that only its builder is meant to call. */
public final class TimedValueAccess {

    /**
     * No instance can be made outside this class, so callers can only pass null.
     */
    private TimedValueAccess() {
    }
}
