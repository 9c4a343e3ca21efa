package app.core2;

/** Uses Throwable.addSuppressed (API 19 and later). */
public final class ModernReporter extends ThrowableReporterBase {
    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Throws if suppressed is null or is the throwable itself.
        throwable.addSuppressed(suppressed);
    }
}
