package app.core2;

/** A unit of work for a {@link WorkStealingQueue}, stamped with the time it was submitted. */
public abstract class SchedulerTask implements Runnable {

    /**
     * Not final, so it can be changed after construction.
     */
    public long submitTimeNanos;

    protected SchedulerTask() {
        // Stamped with System.nanoTime at construction.
        this(System.nanoTime());
    }

    protected SchedulerTask(long submitTimeNanos) {
        this.submitTimeNanos = submitTimeNanos;
    }
}
