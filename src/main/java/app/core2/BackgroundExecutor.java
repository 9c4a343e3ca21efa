/*
 * Process-wide Executor that hands every task to a fixed pool of two named worker threads. The
 * instance is created lazily on the first getInstance call.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundExecutor
implements Executor {
    /**
     * volatile lets the unlocked fast-path read see a fully built instance once another thread has
     * published it.
     */
    private static volatile Executor instance;
    /**
     * At most two tasks run at once. Extra tasks wait in the pool's unbounded queue.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(2, new ThreadFactory(){
        private final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Names are numbered from 0 in creation order, so the second thread gets index 1.
            thread.setName(String.format(Locale.US, NativeBridge.___78(27509), this.threadCounter.getAndIncrement()));
            return thread;
        }
    });

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (BackgroundExecutor.class) {
            if (instance == null) {
                instance = new BackgroundExecutor();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        this.pool.execute(runnable);
    }
}
