// Stand-in for the document-recognition SDK's task runner interface (com.microblink.util.d, not served).
package com.microblink.util;

import android.os.Handler;

/** Runs tasks on a thread of its own. */
public interface d {
    /** Posts the task. */
    void a(Runnable task);

    /** The handler of the runner's thread. */
    Handler c();

    /** Posts the task to run after the delay. */
    default void b(Runnable task, long delayMs) {
        c().postDelayed(task, delayMs);
    }
}
