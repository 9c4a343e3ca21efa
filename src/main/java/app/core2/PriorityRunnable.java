/*
 * Sets the current thread's Android priority and then runs the wrapped task; the priority is not
 * restored afterwards.
 */
package app.core2;

public final class PriorityRunnable implements Runnable {
    private final Runnable delegate;
    private final int priority;

    public PriorityRunnable(Runnable runnable, int i) {
        this.delegate = runnable;
        this.priority = i;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        this.delegate.run();
    }
}
