package app.core2;

import android.view.Surface;

/**
 * A surface that may be provided later. It is counted while sessions use it (apply and revert
 * count up and down) and ends, completing its termination future, once closed and unused.
 */
public abstract class DeferredSurface implements ReversibleStep {
    /** Thrown when a closed surface is asked for or used. */
    public static final class SurfaceClosedException extends ReversibleStep.StepFailedException {
        public SurfaceClosedException(String message) {
            super(message);
        }
    }

    /** Thrown to whoever waits for a surface that will not be provided. */
    public static final class ProvisionException extends Exception {
        public ProvisionException(String message) {
            super(message);
        }
    }

    private final Object lock = new Object();
    private int useCount;
    private boolean closed;
    /**
     * Completed once, when the surface is closed with no users left.
     */
    private final FutureBase<Void> terminationFuture = new FutureBase<>();

    /** The surface, once it is there. */
    public abstract ExecutableFuture<Surface> getSurfaceFuture();

    /** The surface, or a failed future once this has been closed. */
    public final ExecutableFuture<Surface> getSurface() {
        // Only the closed check is locked, so subclass code in getSurfaceFuture never runs while
        // holding the lock.
        synchronized (lock) {
            if (closed) {
                return Futures.immediateFailedFuture(new SurfaceClosedException("DeferrableSurface already closed."));
            }
        }
        return getSurfaceFuture();
    }

    public ExecutableFuture<Void> getTerminationFuture() {
        return terminationFuture;
    }

    /** Counts one more user; fails once closed. */
    @Override
    public void apply() throws SurfaceClosedException {
        synchronized (lock) {
            // A closed surface that is still in use accepts more users; apply only fails once the
            // count is zero.
            if (useCount == 0 && closed) {
                throw new SurfaceClosedException("Cannot begin use on a closed surface.");
            }
            useCount++;
        }
    }

    @Override
    public void revert() {
        release();
    }

    /** Counts one user less; the last one out of a closed surface ends it. */
    public void release() {
        boolean terminate;
        synchronized (lock) {
            if (useCount == 0) {
                // More releases than applies throws, so the count never goes negative.
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
            terminate = useCount == 0 && closed;
        }
        // The future is completed outside the lock, so its listeners never run while holding it.
        if (terminate) {
            terminationFuture.set(null);
        }
    }

    /** No new users after this; ends at once when nobody uses it. */
    public final void close() {
        boolean terminate;
        synchronized (lock) {
            if (closed) {
                // A repeated close returns early, so termination is signalled at most once from
                // here.
                return;
            }
            closed = true;
            // If users remain, the last release ends the surface instead.
            terminate = useCount == 0;
        }
        if (terminate) {
            terminationFuture.set(null);
        }
    }
}
