package app.core2;

import app.core.NativeBridge;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An {@link Executor} with an adjustable thread pool.
 */
public class AdjustableThreadPoolExecutor implements Executor {
    /**
     * Shared by every pool, so thread numbers are distinct across all instances.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format(Locale.US, NativeBridge.getString(7282), counter.getAndIncrement()));
            return thread;
        }
    };

    private final Object lock = new Object();

    /**
     * The actual {@link ThreadPoolExecutor}. It is replaced on resize if it has been shut down.
     */
    private ThreadPoolExecutor executor = createExecutor();

    /**
     * Resizes the pool to the number of keys reported by the provider.
     *
     * @param taskPoolProvider provider whose key count gives the pool size.
     */
    public void resizePool(CameraProvider taskPoolProvider) {
        if (taskPoolProvider == null) throw new NullPointerException();
        final ThreadPoolExecutor actualExecutor;
        // The swap happens under the lock so execute never uses a replaced executor. Resizing
        // works on the captured executor outside the lock.
        synchronized (lock) {
            if (executor.isShutdown()) {
                executor = createExecutor();
            }
            actualExecutor = executor;
        }

        int parallelismLevel = 0;
        try {
            // Any provider other than StringSetProvider throws ClassCastException. A
            // CameraSetupException leaves the level at 0.
            parallelismLevel = ((StringSetProvider) taskPoolProvider).listKeys().size();
        } catch (CameraSetupException e) {
            e.printStackTrace();
        }

        // Zero keys still give one thread.
        int size = Math.max(1, parallelismLevel);
        // Maximum before core when growing, core before maximum when shrinking, so core never
        // exceeds the maximum.
        if (size < actualExecutor.getCorePoolSize()) {
            actualExecutor.setCorePoolSize(size);
            actualExecutor.setMaximumPoolSize(size);
        } else {
            actualExecutor.setMaximumPoolSize(size);
            actualExecutor.setCorePoolSize(size);
        }
    }

    @Override
    public void execute(Runnable command) {
        if (command == null) throw new NullPointerException();
        synchronized (lock) {
            // After shutdown and before the next resize, the executor rejects new tasks.
            executor.execute(command);
        }
    }

    private static ThreadPoolExecutor createExecutor() {
        // One thread and an unbounded queue, so extra tasks wait rather than start threads.
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
    }

    public void shutdown() {
        synchronized (lock) {
            if (!executor.isShutdown()) {
                // Queued tasks still run. The next resizePool installs a fresh executor.
                executor.shutdown();
            }
        }
    }
}
