package app.core2;

/**
 * Thrown when {@link Task#getResult()} is called on a task that failed. It wraps the original
 * failure.
 */
public class TaskExecutionException extends RuntimeException {
  /**
   * The cause is kept so getCause gives back the task's original exception.
   */
  public TaskExecutionException(Throwable cause) {
    super(cause);
  }
}
