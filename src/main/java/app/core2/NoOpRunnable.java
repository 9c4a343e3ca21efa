package app.core2;

/** A shared {@link Runnable} with no side effects. */
public final class NoOpRunnable implements Runnable {

    /**
     * Private so that NOOP is the only instance.
     */
    private NoOpRunnable() {
    }

    public static final Runnable NOOP = new NoOpRunnable();

    @Override
    public void run() {
    }
}
