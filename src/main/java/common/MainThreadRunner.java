package common;

import android.os.Handler;
import android.os.Looper;

import app.core2.Function0;

/** Runs an action on the main (UI) thread: at once when already there, else posted to it. */
public final class MainThreadRunner {
    /**
     * Bound to the main looper, so it can be created from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void runOnMain(Function0<?> action) {
        // On the main thread the action runs before this returns; from elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            MAIN.post(action::invoke);
        }
    }
}
