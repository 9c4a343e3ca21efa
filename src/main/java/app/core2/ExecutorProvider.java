package app.core2;

/** The one worker thread that the legacy camera controllers share for camera work. */
public enum ExecutorProvider {
    INSTANCE;

    private com.microblink.util.h sharedExecutor;

    /**
     * Synchronized so that concurrent first callers create and start only one; every later call
     * returns that same one.
     */
    public synchronized com.microblink.util.d getSharedExecutor() {
        if (sharedExecutor == null) {
            sharedExecutor = new com.microblink.util.h("LegacyCamera");
            sharedExecutor.start();
        }
        return sharedExecutor;
    }
}
