package app.core2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** Makes the executors that the play-services plumbing runs its work on. */
public interface ExecutorDelegate {

    /** A pool of the given size whose threads come from the factory. */
    ExecutorService createExecutor(ThreadFactory threadFactory, int threads);

    /** A scheduled pool of the given size; priority is a hint that may be ignored. */
    ScheduledExecutorService createScheduledExecutor(int threads, ThreadFactory threadFactory, int priority);

    /** A scheduled executor with one thread. */
    ScheduledExecutorService newScheduledExecutor();
}
