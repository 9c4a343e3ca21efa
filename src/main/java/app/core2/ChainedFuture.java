package app.core2;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Chained future implementation that executes a function asynchronously and links
 * the input future result to the output future result.
 */
public class ChainedFuture<I, O> extends FutureBase<O> implements Runnable {

    /**
     * Capacity-one queue that hands cancel's interrupt flag to run(). super.cancel succeeds at
     * most once, so at most one flag is ever put.
     */
    private final BlockingQueue<Boolean> interruptSignal = new LinkedBlockingQueue<>(1);
    /**
     * Released in run()'s finally block. get() waits on it.
     */
    private final CountDownLatch completionLatch = new CountDownLatch(1);

    private AsyncFunction<? super I, ? extends O> function;
    private ExecutableFuture<? extends I> inputFuture;

    /**
     * Volatile because run() and the listener write it while cancel() and get() read it from other
     * threads.
     */
    public volatile ExecutableFuture<? extends O> pendingFuture;

    /**
     * @param function function to execute
     * @param future   input future
     */
    public ChainedFuture(AsyncFunction<? super I, ? extends O> function,
                         ExecutableFuture<? extends I> future) {
        if (function == null) {
            throw null;
        }
        this.function = function;
        if (future == null) {
            throw null;
        }
        this.inputFuture = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Propagation happens only if this call actually cancelled the future. An already-done
        // future leaves the input and pending futures alone.
        boolean result = super.cancel(mayInterruptIfRunning);
        if (!result) {
            return false;
        }

        // hand the interrupt flag to run(), retrying if this thread gets interrupted
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    interruptSignal.put(mayInterruptIfRunning);
                    break;
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        Future<? extends I> future = this.inputFuture;
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }

        Future<? extends O> future1 = this.pendingFuture;
        if (future1 != null) {
            future1.cancel(mayInterruptIfRunning);
        }

        return true;
    }

    @Override
    public void run() {
        try {
            try {
                // get input future result, before apply function
                I inputResult;
                try {
                    inputResult = FutureUtils.getUninterruptibly(this.inputFuture);
                } catch (CancellationException cex) {
                    // A cancelled input cancels this future without interrupting.
                    cancel(false);
                    return;
                } catch (ExecutionException ex) {
                    // any exception means the input future failed to complete.
                    setException(ex.getCause());
                    return;
                }

                // apply the function to get the output future
                ExecutableFuture<? extends O> pendingFuture =
                        function.apply(inputResult);

                // Published before the isCancelled check. A cancel that runs after this write
                // cancels it directly, and one that ran before is caught by the check, so the
                // output is cancelled either way.
                this.pendingFuture = pendingFuture;

                if (isCancelled()) {
                    // Blocks until cancel has put its flag. cancel marks the future cancelled
                    // before putting, so the wait is short.
                    pendingFuture.cancel(this.takeUninterruptibly(interruptSignal));
                    this.pendingFuture = null;
                    return;
                }

                pendingFuture.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // get pending future result
                            O output = FutureUtils.getUninterruptibly(pendingFuture);
                            // complete the listener with the output, if any
                            if (listener != null) {
                                listener.set(output);
                            }
                        } catch (CancellationException cex) {
                            cancel(false);
                        } catch (ExecutionException ex) {
                            setException(ex.getCause());
                        } finally {
                            ChainedFuture.this.pendingFuture = null;
                        }
                    }
                }, AppExecutors.getBackgroundExecutor());

            } catch (UndeclaredThrowableException undeclared) {
                // fail with the cause thrown by the function
                setException(undeclared.getCause());
                return;
            } catch (Exception ex) {
                if (listener != null) {
                    listener.setException(ex);
                }
            } catch (Error error) {
                if (listener != null) {
                    listener.setException(error);
                }
            }
        } finally {
            // Drops references so the function and input can be collected. get and cancel tolerate
            // the nulls.
            function = null;
            inputFuture = null;
            // call this method to unblock get()
            completionLatch.countDown();
        }
    }

    /**
     * Keeps taking through interrupts and restores the interrupt status once an element is taken.
     */
    private <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException ex) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits in order: input, then run completing, then the pending output, then reads this
     * future's own result.
     */
    @Override
    public O get() throws InterruptedException, ExecutionException {
        if (!isDone()) {
            // wait for the input future result.
            Future<? extends I> input = this.inputFuture;
            if (input != null) {
                input.get();
            }

            // wait for completion.
            this.completionLatch.await();

            Future<? extends O> future = this.pendingFuture;
            if (future != null) {
                future.get();
            }
        }
        return super.get();
    }

    /**
     * One nanosecond budget is shared across the waits. For example, with 1 s total and an input
     * taking 300 ms, 700 ms remain for the latch and the pending future.
     */
    @Override
    public O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            if (unit != TimeUnit.NANOSECONDS) {
                timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
                unit = TimeUnit.NANOSECONDS;
            }

            // wait for the input future result.
            Future<? extends I> future = this.inputFuture;

            if (future != null) {
                // we measure how long waiting for this future takes because we need
                // to make sure the total timeout takes at most the amount of time
                // requested.
                long now = System.nanoTime();

                future.get(timeout, unit);

                // measure and update the timeout
                long elapsed = System.nanoTime() - now;
                // guard against a negative elapsed time.
                elapsed = Math.max(0, elapsed);
                timeout = timeout - elapsed;
            }

            long now = System.nanoTime();
            // wait for completion.
            if (!this.completionLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }

            // measure and update the timeout
            long elapsed = System.nanoTime() - now;
            // guard against a negative elapsed time.
            elapsed = Math.max(0, elapsed);
            timeout = timeout - elapsed;

            Future<? extends O> future1 = this.pendingFuture;
            if (future1 != null) {
                future1.get(timeout, unit);
            }
        }
        return super.get(timeout, unit);
    }
}
