package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * Implementation of {@link Task}, a cooperative primitive for asynchronous programming.
 * @param <TResult> The result type of this Task.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
  /**
   * All access to completed, exception and result goes through this lock; canceled is volatile so
   * isCanceled can read it without the lock.
   */
  private final Object lock = new Object();

  private final SerialTaskQueue<TResult> listeners = new SerialTaskQueue<>();

  /**
   * Whether the task has finished. In order to read or write the result or exception, the lock must
   * be held on mLock.
   */
  @GuardedBy("mLock")
  private boolean completed;

  /**
   * The exception if the task failed. In order to read or write the result or exception, the lock
   * must be held on mLock.
   */
  @GuardedBy("mLock")
  private Exception exception;

  /**
   * The task's result. In order to read or write the result or exception, the lock must
   * be held on mLock.
   */
  @GuardedBy("mLock")
  private TResult result;

  /**
   * Whether the task is canceled.
   */
  private volatile boolean canceled;

  /**
   * Gets the result of the task, if it is completed.
   *
   * @throws IllegalStateException If the task has not completed yet.
   * @throws CancellationException If the task was canceled.
   * @throws RuntimeException If the task failed with an exception.
   */
  @Override
  public final TResult getResult() {
    synchronized (lock) {
      // Checks before the cancel and failure checks, so an unfinished task always fails here
      // first.
      MediaSessionCompat.checkState(completed, NativeBridge.getString(23521));
      if (canceled) {
        throw new CancellationException(NativeBridge.getString(23522));
      }
      if (exception != null) {
        throw new TaskExecutionException(exception);
      }
      return result;
    }
  }

  /**
   * Gets the result of the task, if it is completed.
   *
   * @throws IllegalStateException If the task has not completed yet.
   * @throws CancellationException If the task was canceled.
   * @throws X If the task failed with an exception of the indicated type.
   * @throws RuntimeException If the task failed with an exception of another type.
   */
  @Override
  public final <X extends Throwable> TResult getResult(Class<X> aClass) throws X {
    synchronized (lock) {
      MediaSessionCompat.checkState(completed, NativeBridge.getString(23523));
      if (canceled) {
        throw new CancellationException(NativeBridge.getString(23524));
      }
      // isInstance is false for null, so a successful task never throws here.
      if (aClass.isInstance(exception)) {
        throw aClass.cast(exception);
      }
      if (exception != null) {
        throw new TaskExecutionException(exception);
      }
      return result;
    }
  }

  /**
   * Gets the exception for a failed task.
   *
   * @return the exception for a failed task, or null if the task did not complete with a failure.
   */
  @Override
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /**
   * Returns {@code true} if this task is complete.
   */
  @Override
  public final boolean isComplete() {
    synchronized (lock) {
      return completed;
    }
  }

  /**
   * Returns {@code true} if this task has been completed successfully. Returns false when the task
   * has been cancelled, failed, or has not yet completed.
   */
  @Override
  public final boolean isSuccessful() {
    synchronized (lock) {
      // A task that is completed, not canceled and has no exception is the only success.
      return completed && !canceled && exception == null;
    }
  }

  /**
   * Returns {@code true} if this task was canceled before it completed.
   */
  @Override
  public final boolean isCanceled() {
    return canceled;
  }

  /**
   * Sets the result for a successful task.
   *
   * @throws IllegalStateException If the task has already been completed.
   */
  public final void setResult(TResult result) {
    synchronized (lock) {
      MediaSessionCompat.checkState(!completed, NativeBridge.getString(23527));
      completed = true;
      this.result = result;
    }
    // Listeners run outside the lock, so callbacks that read this task cannot deadlock.
    listeners.drain(this);
  }

  /**
   * Sets the result unless the task is already completed.
   *
   * @return {@code true} if setting the result succeeded.
   */
  public final boolean trySetResult(TResult result) {
    synchronized (lock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.result = result;
    }
    listeners.drain(this);
    return true;
  }

  /**
   * Sets the exception that caused a task to fail.
   *
   * @throws IllegalStateException If the task has already been completed.
   */
  public final void setException(Exception exception) {
    // A null exception is refused, because a null exception would read as success.
    MediaSessionCompat.checkNotNull(exception, NativeBridge.getString(23525));
    synchronized (lock) {
      MediaSessionCompat.checkState(!completed, NativeBridge.getString(23526));
      completed = true;
      this.exception = exception;
    }
    listeners.drain(this);
  }

  /**
   * Sets the exception unless the task is already completed.
   *
   * @return {@code true} if setting the exception succeeded.
   */
  public final boolean trySetException(Exception exception) {
    MediaSessionCompat.checkNotNull(exception, NativeBridge.getString(23528));
    synchronized (lock) {
      if (completed) {
        return false;
      }

      completed = true;
      this.exception = exception;
    }

    listeners.drain(this);
    return true;
  }

  /**
   * Marks the task as canceled unless it is already completed.
   *
   * @return whether the cancellation succeeded
   */
  public final boolean trySetCanceled() {
    synchronized (lock) {
      if (completed) {
        return false;
      }

      completed = true;
      // Cancel also sets completed, so any later set or try call is refused.
      canceled = true;
    }

    listeners.drain(this);
    return true;
  }

  /**
   * Flushes only once the task is done; before that, added listeners wait in the queue.
   */
  private void notifyListeners() {
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    listeners.drain(this);
  }

  /**
   * Like {@link #continueWith(Executor, Continuation)}, but the continuation returns
   * another task.
   */
  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Executor executor, ContinuationFunction<TResult, Task<TContinuationResult>> continuation) {
    TaskImpl<TContinuationResult> task = new TaskImpl<>();
    ContinuationRunner<TResult, TContinuationResult> continuationWrapper =
        new ContinuationRunner<>(executor, continuation, task);
    // The listener is added before checking completion, so one added during completion still runs
    // through the flush.
    listeners.enqueue(continuationWrapper);
    notifyListeners();
    return task;
  }

  /**
   * Adds a success listener run on the default executor.
   */
  @Override
  public final Task<TResult> addOnSuccessListener(SuccessHandler<? super TResult> successListener) {
    // Runs on the default executor.
    addOnSuccessListener(TaskExecutors.DEFAULT, successListener);
    return this;
  }

  /**
   * Adds a success listener run on the given executor.
   */
  @Override
  public final Task<TResult> addOnSuccessListener(Executor executor, SuccessHandler<? super TResult> successListener) {
    listeners.enqueue(new SuccessListenerEntry<TResult>(executor, successListener));
    notifyListeners();
    return this;
  }

  /**
   * Adds a completion listener run on the given executor.
   */
  @Override
  public final Task<TResult> addOnCompleteListener(Executor executor, ResultProducer<TResult> listener) {
    listeners.enqueue(new CompletionRegistration<TResult>(executor, listener));
    notifyListeners();
    return this;
  }

  /** Adds a failure listener run on the default executor. */
  @Override
  public final Task<TResult> addOnFailureListener(FailureHandler listener) {
    addOnFailureListener(TaskExecutors.DEFAULT, listener);
    return this;
  }

  /** Adds a failure listener run on the given executor. */
  @Override
  public final Task<TResult> addOnFailureListener(Executor executor, FailureHandler listener) {
    listeners.enqueue(new CompletionDispatcher<TResult>(executor, listener));
    notifyListeners();
    return this;
  }

  /**
   * Adds a cancellation listener run on the given executor.
   */
  @Override
  public final Task<TResult> addOnCanceledListener(Executor executor, CanceledListener canceledListener) {
    listeners.enqueue(new CanceledListenerEntry<TResult>(executor, canceledListener));
    notifyListeners();
    return this;
  }

  /**
   * Adds a continuation that will be called with this {@link Task} once it has completed and whose
   * result becomes the result of the returned task.
   */
  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWith(
      Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation) {
    // The returned task is finished by the wrapper when this task completes.
    TaskImpl<TContinuationResult> task = new TaskImpl<>();
    TaskContinuation<TResult, TContinuationResult> continuationWrapper =
        new TaskContinuation<>(executor, continuation, task);
    listeners.enqueue(continuationWrapper);
    notifyListeners();
    return task;
  }

  /**
   * Continues with another {@link Task} created by the given continuation.
   */
  @Override
  public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
      Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
    // Same order as the other adds: add to the queue first, then flush if done.
    TaskImpl<TContinuationResult> task = new TaskImpl<>();
    SuccessContinuationEntry<TResult, TContinuationResult> continuationWrapper =
        new SuccessContinuationEntry<>(executor, continuation, task);
    listeners.enqueue(continuationWrapper);
    notifyListeners();
    return task;
  }
}
