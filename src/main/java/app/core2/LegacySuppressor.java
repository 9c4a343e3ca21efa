package app.core2;

/** For platforms without Throwable.addSuppressed: keeps the suppressed throwables in a weak cache. */
public final class LegacySuppressor extends SuppressionBase {
    private final SuppressedCache cache = new SuppressedCache();

    @Override
    public void addSuppressed(Throwable target, Throwable suppressed) {
        // Compared by identity: a throwable may not suppress itself.
        if (suppressed == target) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        // Kept in the cache under the target, not on the target itself.
        this.cache.suppressedFor(target).add(suppressed);
    }
}
