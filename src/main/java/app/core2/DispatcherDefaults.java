package app.core2;

import java.util.concurrent.TimeUnit;

/** Defaults of the task scheduler; as a {@link TaskDispatcher}, the context of non-blocking tasks. */
public final class DispatcherDefaults implements TaskDispatcher {
    public static final DispatcherDefaults INSTANCE = new DispatcherDefaults();
    /**
     * Never below 2: a single-core device still gets 2, and 8 cores give 8.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int MAX_POOL_SIZE = 2097150;
    /**
     * 60 seconds, which is 60,000,000,000 ns.
     */
    public static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60);

    private DispatcherDefaults() {
    }

    @Override
    public WindowState getWindowState() {
        return WindowState.NON_BLOCKING;
    }

    /**
     * Non-blocking tasks need nothing done after them.
     */
    @Override
    public void afterTask() {
    }
}
