package app.core2;

/** For platforms without Throwable.addSuppressed: keeps suppressed throwables in a weak pool. */
public final class DefaultThrowableReporter extends ThrowableReporterBase {
    private final ThrowableListPool pool = new ThrowableListPool();

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        // A throwable may not suppress itself, matching Throwable.addSuppressed.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        this.pool.getThrowableList(throwable).add(suppressed);
    }
}
