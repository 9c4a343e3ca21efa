package app.core2;

/** How a secondary exception is attached to a primary one. */
public abstract class ThrowableStrategy {
    /**
     * Each subclass chooses how suppressed is recorded on primary.
     */
    public abstract void suppress(Throwable primary, Throwable suppressed);
}
