package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a composition load on a background thread and hands the value or the failure to the
 * listeners on the main thread; listeners added after the result arrive get it at once.
 */
public class LoadTask<T> {
  /**
   * A cached pool gives each load an idle or new thread, so loads do not wait on each other.
   */
  private static final Executor EXECUTOR = Executors.newCachedThreadPool();

  private final List<ResultListener<T>> successListeners = new ArrayList<>(1);
  private final List<ResultListener<Throwable>> failureListeners = new ArrayList<>(1);
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Volatile so listener calls on other threads see the result the worker thread stored.
   */
  private volatile Result3<T> result;

  public LoadTask(final Callable<Result3<T>> callable) {
    EXECUTOR.execute(new FutureTask<Void>(new Callable<Void>() {
      @Override public Void call() {
        Result3<T> value;
        try {
          value = callable.call();
        } catch (Throwable e) {
          // Any throwable, errors included, becomes a failure result, so setResult is reached
          // whatever the call throws.
          value = new Result3<>(e);
        }
        setResult(value);
        return null;
      }
    }));
  }

  private void setResult(final Result3<T> value) {
    // Stored before posting, so a listener added before the posted run executes is called both
    // when added and by that run.
    result = value;
    handler.post(new Runnable() {
      @Override public void run() {
        notifyListeners(value);
      }
    });
  }

  /**
   * Iterates over copies so a listener may add or remove listeners from inside its callback.
   */
  private synchronized void notifyListeners(Result3<T> value) {
    // A null value counts as failure, and the failure listeners get getThrowable().
    if (value.getValue() != null) {
      for (ResultListener<T> listener : new ArrayList<>(successListeners)) {
        listener.onResult(value.getValue());
      }
    } else {
      for (ResultListener<Throwable> listener : new ArrayList<>(failureListeners)) {
        listener.onResult(value.getThrowable());
      }
    }
  }

  public synchronized LoadTask<T> addListener(ResultListener<T> listener) {
    // A late listener gets the value at once on the caller's thread, not on the main thread.
    if (result != null && result.getValue() != null) {
      listener.onResult(result.getValue());
    }
    successListeners.add(listener);
    return this;
  }

  public synchronized LoadTask<T> removeListener(ResultListener<T> listener) {
    successListeners.remove(listener);
    return this;
  }

  public synchronized LoadTask<T> addFailureListener(ResultListener<Throwable> listener) {
    if (result != null && result.getThrowable() != null) {
      listener.onResult(result.getThrowable());
    }
    failureListeners.add(listener);
    return this;
  }

  public synchronized LoadTask<T> removeFailureListener(ResultListener<Throwable> listener) {
    failureListeners.remove(listener);
    return this;
  }
}
