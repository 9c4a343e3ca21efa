package app.core2;

import android.os.Handler;

import java.util.concurrent.Executor;

/** The plain {@link ExecutorHandler}: holds the two it was given. */
final class ExecutorHandlerImpl extends ExecutorHandler {
    private final Executor executor;
    private final Handler handler;

    ExecutorHandlerImpl(Executor executor, Handler handler) {
        // Both are required; a null one fails here at construction rather than later when it is
        // used.
        if (executor == null || handler == null) {
            throw new NullPointerException();
        }
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }
}
