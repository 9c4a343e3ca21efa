/*
 * Builds threads from the platform's default factory, wrapping each task in a PriorityRunnable
 * with 0 and giving every thread the same configured name.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadNameFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public ThreadNameFactory(String str) {
        MediaSessionCompat.checkNotNull(str, NativeBridge.___78(29030));
        this.threadName = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // Renaming after creation replaces the default factory's numbered name, so threads from
        // one factory cannot be told apart by name.
        newThread.setName(this.threadName);
        return newThread;
    }
}
