package app.core2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Plain java.util.concurrent pools whose idle threads time out after a minute. */
public final class DefaultExecutorDelegate implements ExecutorDelegate {

    public DefaultExecutorDelegate(Object unused) {
    }

    @Override
    public ExecutorService createExecutor(ThreadFactory threadFactory, int threads) {
        // Core size equals max size, so extra tasks wait in the unbounded queue instead of growing
        // the pool.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
        // Even core threads end after 60 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // Wrapped so callers cannot cast back and reconfigure the pool.
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public ScheduledExecutorService createScheduledExecutor(int threads, ThreadFactory threadFactory, int priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(threads, threadFactory));
    }

    @Override
    public ScheduledExecutorService newScheduledExecutor() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newSingleThreadScheduledExecutor());
    }
}
