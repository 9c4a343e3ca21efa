package app.core2;

/** Background task that reads (and on first use creates) the installation id. */
public final class InstallationIdTask implements Runnable {
    private final InstallationIdProvider provider;

    private InstallationIdTask(InstallationIdProvider provider) {
        this.provider = provider;
    }

    public static Runnable create(InstallationIdProvider provider) {
        return new InstallationIdTask(provider);
    }

    @Override
    public void run() {
        // The result is dropped; running only makes sure the id exists.
        provider.getId();
    }
}
