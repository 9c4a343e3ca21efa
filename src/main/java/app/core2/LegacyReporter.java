package app.core2;

/** For platforms without Throwable.addSuppressed: keeps suppressed throwables in a weak cache. */
public final class LegacyReporter extends ThrowableReporterBase {
    private final SuppressedCache cache = new SuppressedCache();

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Compared by identity: a throwable may not suppress itself.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        // Kept in the cache under the throwable, not on the throwable itself.
        this.cache.suppressedFor(throwable).add(suppressed);
    }
}
