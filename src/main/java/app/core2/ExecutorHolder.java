package app.core2;

import java.util.concurrent.Executor;

/** Shared executors for task plumbing. */
public final class ExecutorHolder {
    /** Runs each command at once on the calling thread. */
    public static final Executor IMMEDIATE = Runnable::run;

    /**
     * Holds constants only and is never instantiated.
     */
    private ExecutorHolder() {
    }
}
