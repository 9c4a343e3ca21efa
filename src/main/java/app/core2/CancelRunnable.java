/*
 * Runnable that, when run, cancels the wrapped ExecutableFuture, passing true to cancel.
 */
package app.core2;

public final class CancelRunnable implements Runnable {

    public final ExecutableFuture future;

    public CancelRunnable(ExecutableFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }

}
