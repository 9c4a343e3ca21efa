/*
 * Runs submitted runnables one at a time, each on the executor it was submitted with. The
 * executing flag, kept under lock, records whether a task is in flight. execute hands a task
 * straight to its executor when idle and otherwise queues it. runNextTask pops the next entry, or
 * clears the flag once the queue is empty.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Simple thread-safe non-concurrent task scheduler.
 */
public class SerialExecutor
{

    private final Object lock = new Object();
    private final Queue<TaskEntry> tasks = new ArrayDeque<>();
    private final AtomicReference<Thread> runner = new AtomicReference<>();

    // Whether there is a task currently executing
    private boolean executing;

    /**
     * Schedules the given runnable to be executed after any previously scheduled {@link Runnable}s have completed.
     */
    public void execute(Executor executor, Runnable runnable)
    {
        synchronized(lock)
        {
            if (executing)
            {
                tasks.add(new TaskEntry(executor, runnable));
                return;
            }

            // Set before leaving the lock, so a concurrent execute queues behind this task instead
            // of starting alongside it.
            executing = true;
        }

        Runnable runMe = new SerialRunnable(this, runnable);

        try
        {
            // Called outside the lock, so an executor that runs the task inline does not hold lock
            // while it runs.
            executor.execute(runMe);
        }
        catch (RejectedExecutionException ex)
        {
            // A rejected task is dropped and the queue moves on; otherwise executing would stay
            // true and every later task would only queue.
            runNextTask();
        }
    }

    private void runNextTask()
    {
        TaskEntry taskEntry;
        synchronized(lock)
        {
            if (tasks.isEmpty())
            {
                executing = false;
                return;
            }
            taskEntry = tasks.remove();
        }

        executeNow(taskEntry.executor, taskEntry.runnable);
    }

    private void executeNow(Executor executor, Runnable runnable)
    {
        Runnable runMe = new SerialRunnable(this, runnable);

        try
        {
            executor.execute(runMe);
        }
        catch (RejectedExecutionException ex)
        {
            runNextTask();
        }
    }

    public static void drainQueue(SerialExecutor executor)
    {
        executor.runNextTask();
    }

    final class ThreadScope implements Closeable
    {
        public ThreadScope()
        {
            // checkState receives false when another scope already holds runner, since getAndSet
            // returns the previous holder.
            MediaSessionCompat.checkState(runner.getAndSet(Thread.currentThread()) == null);
        }

        @Override
        public final void close()
        {
            // runner is released before draining, so a task started by drainQueue on this thread
            // can open its own scope.
            runner.set(null);
            drainQueue(SerialExecutor.this);
        }
    }

    private static final class TaskEntry
    {
        public final Runnable runnable;
        public final Executor executor;

        public TaskEntry(Executor executor, Runnable runnable)
        {
            this.executor = executor;
            this.runnable = runnable;
        }
    }
}
