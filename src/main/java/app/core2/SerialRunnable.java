package app.core2;

/** Runs one task of a SerialExecutor, then lets the executor start the next one. */
public final class SerialRunnable implements Runnable {
    private final SerialExecutor executor;
    private final Runnable task;

    public SerialRunnable(SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            SerialExecutor.drainQueue(executor);
        }
    }
}
