/*
 * Abstract pairing of an Executor with an Android Handler; the static factory returns the
 * ExecutorHandlerImpl form.
 */
package app.core2;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandler {

    public static ExecutorHandler create(Executor executor, Handler handler) {
        return new ExecutorHandlerImpl(executor, handler);
    }

    public abstract Executor getExecutor();

    public abstract Handler getHandler();

}
