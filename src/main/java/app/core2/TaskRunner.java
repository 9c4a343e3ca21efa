/*
 * Runs a BackgroundJob as a Runnable. Any Exception from execute is caught and dropped, while
 * Errors still propagate.
 */
package app.core2;

public final class TaskRunner implements Runnable {
    public final BackgroundJob task;

    public TaskRunner(BackgroundJob task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            this.task.execute();
        } catch (Exception ignored) {
        }
    }
}
