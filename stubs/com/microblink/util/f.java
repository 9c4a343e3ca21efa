// Stand-in for the document-recognition SDK's main-thread runner (com.microblink.util.f, not served).
package com.microblink.util;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public class f implements d {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void a(Runnable task) {
        handler.post(task);
    }

    @Override
    public Handler c() {
        return handler;
    }
}
