// Stand-in for the document-recognition SDK's worker thread (com.microblink.util.h, not served).
package com.microblink.util;

import android.os.Handler;
import android.os.HandlerThread;

/** A handler thread that runs posted tasks; start() before posting, e() to quit. */
public class h extends HandlerThread implements d {
    private Handler handler;

    public h(String name) {
        super(name);
    }

    @Override
    public void a(Runnable task) {
        c().post(task);
    }

    @Override
    public synchronized Handler c() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    /** Quits the thread once the posted tasks have run. */
    public void e() {
        quitSafely();
    }
}
