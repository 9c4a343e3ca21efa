/*
 * Runnable that delivers one task outcome to a listener: a success value goes to onSuccess, and an
 * error goes to onFailure.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

public class TaskResultDispatcher implements Runnable {
    public final AsyncTasks.CallbackHolder callbacks;

    public final AsyncTasks.TaskResult outcome;

    public TaskResultDispatcher(AsyncTasks.CallbackHolder pair, AsyncTasks.TaskResult taskResult) {
        callbacks = pair;
        outcome = taskResult;
    }

    @Override
    public void run() {
        // The active flag is read only when run executes, so clearing it after this runnable was
        // posted silently drops the outcome.
        if (callbacks.active.get()) {
            if (outcome.isSuccess()) {
                callbacks.listener.onSuccess(outcome.getOrThrow());
            } else {
                MediaSessionCompat.checkNotNull(outcome.getError());
                callbacks.listener.onFailure(outcome.getError());
            }
        }
    }
}
