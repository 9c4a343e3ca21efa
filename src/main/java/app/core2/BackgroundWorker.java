/*
 * Runs posted Runnables on one lazily created HandlerThread whose lifetime follows a reference
 * count, through one instance that getInstance creates on first use. postRetained raises the count
 * and posts; release lowers it and, at zero, quits the thread and clears the handler, so the next
 * post after another postRetained starts a fresh thread. A plain post works only while a handler
 * exists or the count is positive; otherwise ensureStarted throws IllegalStateException.
 */
package app.core2;

import android.os.Handler;
import android.os.HandlerThread;

import app.core.NativeBridge;

public class BackgroundWorker {

    private Handler handler;
    private HandlerThread handlerThread;
    private static BackgroundWorker instance;
    private final Object lock = new Object();
    /**
     * Example: two postRetained calls raise this to 2; the first release leaves the thread
     * running, and the second brings it to 0 and quits it.
     */
    private int refCount = 0;

    public void release() {
        synchronized (this.lock) {
            this.refCount = this.refCount - 1;
            if (this.refCount == 0) {
                synchronized (this.lock) {
                    this.handlerThread.quit();
                    this.handlerThread = null;
                    this.handler = null;
                }
            }
        }
    }

    private BackgroundWorker() {
    }

    private void ensureStarted() {
        synchronized (this.lock) {
            if (this.handler == null) {
                if (this.refCount > 0) {
                    this.handlerThread = new HandlerThread(NativeBridge.getString(22512));
                    this.handlerThread.start();
                    this.handler = new Handler(this.handlerThread.getLooper());
                    return;
                }
                throw new IllegalStateException(NativeBridge.getString(22513));
            }
        }
    }

    public static BackgroundWorker getInstance() {
        if (instance == null) {
            instance = new BackgroundWorker();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        synchronized (this.lock) {
            ensureStarted();
            this.handler.post(runnable);
        }
    }

    public void postRetained(Runnable runnable) {
        synchronized (this.lock) {
            this.refCount++;
            post(runnable);
        }
    }
}
