package app.core2;

/** Context of a dispatched task: its blocking mode, and what to do after it ran. */
public interface TaskDispatcher {
    /**
     * The blocking mode the task was dispatched with.
     */
    WindowState getWindowState();

    /**
     * Called once the task has run.
     */
    void afterTask();
}
