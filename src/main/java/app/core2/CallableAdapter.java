/*
 * Adapts an InstallationIdProvider to Callable, so that call returns its getId result. The private
 * constructor leaves wrap as the only way to build one.
 */
package app.core2;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {


    private final InstallationIdProvider task;

    private CallableAdapter(InstallationIdProvider task) {
        this.task = task;
    }

    public static Callable wrap(InstallationIdProvider task) {
        return new CallableAdapter(task);
    }

    @Override
    public final Object call() {
        return this.task.getId();
    }
}
