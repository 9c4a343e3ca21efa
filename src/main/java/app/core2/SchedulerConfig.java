package app.core2;

/** Tuning of the work-stealing scheduler. */
public final class SchedulerConfig {

    /** How long a task must wait before another worker may steal it. */
    public static final long stealResolutionNanos = 100000L;

    /** Queue size above which tasks may be stolen at once. */
    public static final int offloadThreshold = 96;

    /** Source of the current time; the queue reads System.nanoTime. */
    public static final Object timeSource = new Object();

    /**
     * Holds constants only and is never instantiated. 100000 ns is 0.1 ms.
     */
    private SchedulerConfig() {
    }
}
