/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread at maximum
 * priority, and offers a shared instance that is created when first requested.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class SingleThreadExecutor implements Executor {

    private final ExecutorService executor;

    private static volatile Executor instance = null;

    public static Executor getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check under the class lock stops two threads from each creating
        // one.
        if (instance == null) {
            synchronized (SingleThreadExecutor.class) {
                if (instance == null) {
                    instance = new SingleThreadExecutor();
                }
            }
        }

        return instance;
    }

    public SingleThreadExecutor() {
        // The executor calls this factory whenever it needs a worker, including to replace one
        // that died from a task's exception.
        this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.setName(NativeBridge.___78(7127));
                return thread;
            }
        });
    }

    @Override
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
