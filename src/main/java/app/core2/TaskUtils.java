/*
 * Helpers for multi-step work: applying a list of reversible steps with rollback, and combining
 * futures into a completer under a scheduled timeout.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils {

    public static void executeAllOrRollBack(List<ReversibleStep> list) throws ReversibleStep.StepFailedException {
        int i;
        // An empty list does nothing.
        if (list.isEmpty()) {
            return;
        }
        // i2 is the index of the step being applied, so on failure only the steps before it are
        // reverted, newest first, and the original exception is rethrown. Example: with steps A, B
        // and C where C fails, B is reverted and then A.
        int i2 = 0;
        try {
            do {
                list.get(i2).apply();
                i2++;
            } while (i2 < list.size());
        } catch (ReversibleStep.StepFailedException e) {
            for (i = i2 - 1; i >= 0; i--) {
                list.get(i).revert();
            }
            throw e;
        }
    }

    /**
     * Collects the results of all futures into the completer, failing it with a
     * timeout when they are not done after the given number of milliseconds.
     */
    public static Object allAsListWithTimeout(List futures,
                                              ScheduledExecutorService scheduledExecutorService,
                                              Executor executor,
                                              long timeoutMillis,
                                              boolean listener,
                                              CompleterFutures.Completer completer) throws Exception {
        // The success callback below casts this combined future's result to a List.
        ExecutableFuture future = FutureUtils.allOf(futures);

        // The timer fires on the scheduler but does its work on executor. If the combined future
        // is still running, the completer fails with a TimeoutException naming the limit, and the
        // combined future is cancelled with interruption.
        ScheduledFuture timeoutFuture = scheduledExecutorService.schedule(() -> {
            executor.execute(() -> {
                if (!future.isDone()) {
                    completer.setException(new TimeoutException(NativeBridge.___78(31727) + timeoutMillis));
                    future.cancel(true);
                }
            });
        }, timeoutMillis, TimeUnit.MILLISECONDS);

        // A CancelRunnable for the combined future is registered to run when the completer is
        // cancelled.
        completer.addCancellationListener(new CancelRunnable(future), executor);

        FutureUtils.addCallback(future, new ResultCallback3() {
            @Override
            public void onSuccess(Object result) {
                List results = (List) result;
                ArrayList resultsWithoutNulls = new ArrayList(results);
                // With the listener flag set, every null result is dropped from the copy, so [a,
                // null, b] becomes [a, b]; the received list itself is left unchanged.
                if (listener) {
                    resultsWithoutNulls.removeAll(Collections.singleton(null));
                }
                completer.set(resultsWithoutNulls);
                timeoutFuture.cancel(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Any failure, including cancellation by the timeout, sets an empty unmodifiable
                // list; both paths cancel the timer so it cannot fire later.
                completer.set(Collections.unmodifiableList(Collections.emptyList()));
                timeoutFuture.cancel(true);
            }
        }, executor);
        return NativeBridge.___78(31728);

    }

}
