package app.core2;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main (UI) thread. */
public final class MainThread {
    /**
     * Created when the class loads, bound to the main looper for the life of the process.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Function0<?> task) {
        // Returns at once; the task runs later on the main thread and its result is dropped.
        HANDLER.post(task::invoke);
    }

    public static void post(kotlin.jvm.functions.Function0<?> task) {
        HANDLER.post(task::invoke);
    }
}
