package app.core2;

import android.os.Message;

import java.util.concurrent.ScheduledFuture;

/**
 * Owner of tasks that run with a timeout: when a task completes its timeout is cancelled.
 * Messages posted to its {@link ServiceHandler} reach {@link #handleMessage}.
 */
public class Controller {

    /** The task finished: its timeout is cancelled and forgotten. */
    public void onTaskCompleted(String key, ScheduledFuture<?> timeout) {
        // With false, a timeout task that is already running is not interrupted; a finished future
        // is unaffected.
        timeout.cancel(false);
    }

    /** Handles a message posted to this controller's handler; does nothing by default. */
    protected void handleMessage(Message message) {
    }

    /**
     * Static entry point, so a handler can reach the protected handleMessage.
     */
    public static void dispatch(Controller controller, Message message) {
        controller.handleMessage(message);
    }
}
