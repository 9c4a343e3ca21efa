package app.core2;

import java.util.concurrent.Executor;

/**
 * Holds a continuation function, the executor to run it on and the TaskImpl that receives its
 * result. dispatch hands a ContinuationRunnable for the given task to the executor, so the thread
 * the continuation runs on depends on that executor. The static accessors expose the private
 * function and target task outside the instance.
 */
public final class TaskContinuation<TResult, TContinuationResult> implements ResultSource<TResult> {

  private final Executor executor;
  private final ContinuationFunction<TResult, TContinuationResult> continuation;
  private final TaskImpl<TContinuationResult> taskSource;

  public TaskContinuation(final Executor executor, final ContinuationFunction<TResult, TContinuationResult> continuation, final TaskImpl<TContinuationResult> taskSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.taskSource = taskSource;
  }

  public static TaskImpl taskSourceOf(TaskContinuation taskContinuation) {
    return taskContinuation.taskSource;
  }

  public static ContinuationFunction continuationOf(TaskContinuation taskContinuation) {
    return taskContinuation.continuation;
  }

  @Override
  public final void dispatch(final Task<TResult> task) {
    executor.execute(new ContinuationRunnable(this, task));
  }

}
