package app.core2;

/** How one throwable records another as suppressed; subclasses override suppress or addSuppressed. */
public abstract class SuppressionBase {
    public void addSuppressed(Throwable target, Throwable suppressed) {
        suppress(target, suppressed);
    }

    /**
     * Does nothing here, so the suppressed throwable is dropped unless this is overridden.
     */
    public void suppress(Throwable target, Throwable suppressed) {
    }
}
