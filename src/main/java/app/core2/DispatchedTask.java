/*
 * Runnable base class that carries a mutable time and the dispatcher the task belongs to; window
 * state is always read through that dispatcher.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class DispatchedTask implements Runnable {

    public long time;

    public TaskDispatcher dispatcher;

    public DispatchedTask() {
        // The no-argument form starts at time 0 with the shared default dispatcher, which is
        // checked for null first.
        DispatcherDefaults dispatcherDefaults = DispatcherDefaults.INSTANCE;
        Checks.checkNotNull(dispatcherDefaults, NativeBridge.getString(27560));
        time = 0;
        dispatcher = dispatcherDefaults;
    }

    public DispatchedTask(long time, TaskDispatcher dispatcher) {
        Checks.checkNotNull(dispatcher, NativeBridge.getString(27561));
        this.time = time;
        this.dispatcher = dispatcher;
    }

    public final WindowState getWindowState() {
        return dispatcher.getWindowState();
    }
}
