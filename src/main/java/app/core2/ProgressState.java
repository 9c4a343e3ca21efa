/*
 * Read-only view of a task's progress value, completion flag and error.
 */
package app.core2;

public interface ProgressState {
    int getProgress();

    boolean isComplete();

    ErrorInfo getError();
}
