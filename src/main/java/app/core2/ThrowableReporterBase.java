package app.core2;

/** Records a throwable as suppressed by another. */
public abstract class ThrowableReporterBase {
    /**
     * Implementations decide how suppressed is recorded against throwable.
     */
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
