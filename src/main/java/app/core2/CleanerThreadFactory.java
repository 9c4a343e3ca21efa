package app.core2;

import java.util.concurrent.ThreadFactory;

/** Makes the daemon thread that runs CleanerService's clean-up actions. */
public final class CleanerThreadFactory implements ThreadFactory {
    public static final CleanerThreadFactory INSTANCE = new CleanerThreadFactory();

    private CleanerThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "CleanerService");
        // A daemon thread does not keep the JVM alive while it waits on the queue.
        thread.setDaemon(true);
        return thread;
    }
}
