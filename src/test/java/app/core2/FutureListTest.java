package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;

/** The camera's "wait for all surfaces" futures: TaskUtils.allAsListWithTimeout over FutureList. */
public class FutureListTest {
    /**
     * One scheduler thread runs the timeouts; shutdownNow() in stop() keeps a pending timeout from
     * outliving its test.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @After
    public void stop() {
        scheduler.shutdownNow();
    }

    /**
     * Java cannot create a generic array, so an unchecked one-slot raw array carries the completer
     * out of the lambda.
     */
    private static CompleterFutures.Completer<Object>[] holder() {
        @SuppressWarnings("unchecked")
        CompleterFutures.Completer<Object>[] h = new CompleterFutures.Completer[1];
        return h;
    }

    /**
     * The returned future completes only when the test calls h[0].set(...); h[0] is filled in when
     * create runs the callback.
     */
    private static ExecutableFuture<Object> pending(CompleterFutures.Completer<Object>[] h) {
        return CompleterFutures.create(c -> {
            h[0] = c;
            return "pending";
        });
    }

    /**
     * The combined future completes with the list of all results, or fails once millis have passed
     * with some input unfinished.
     */
    private ExecutableFuture<Object> allWithTimeout(List<ExecutableFuture<Object>> futures, long millis) {
        return CompleterFutures.create(completer -> TaskUtils.allAsListWithTimeout(
                futures, scheduler, DirectExecutor.getInstance(), millis, false, completer));
    }

    @Test
    public void resultsKeepInputOrderWhateverOrderTheyFinishIn() throws Exception {
        CompleterFutures.Completer<Object>[] first = holder();
        CompleterFutures.Completer<Object>[] second = holder();
        ExecutableFuture<Object> all = allWithTimeout(Arrays.asList(pending(first), pending(second)), 5000);

        // The second input finishes first, so the result order can only come from the input list,
        // not from completion order.
        second[0].set("surface-2");
        first[0].set("surface-1");

        assertEquals(Arrays.asList("surface-1", "surface-2"), all.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void unfinishedFuturesTimeOutAndAreCancelled() throws Exception {
        CompleterFutures.Completer<Object>[] h = holder();
        ExecutableFuture<Object> element = pending(h);
        // A 50 ms timeout against a 5 s get leaves a wide margin for the timeout to fire first.
        ExecutableFuture<Object> all = allWithTimeout(Arrays.asList(element), 50);

        try {
            all.get(5, TimeUnit.SECONDS);
            fail("expected a timeout");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }
        try {
            element.get(5, TimeUnit.SECONDS);
            fail("expected the element to be cancelled");
        } catch (CancellationException expected) {
            // the timeout cancels what is still pending, just after failing the whole
        }
    }

    @Test
    public void oneFailureFailsTheWholeWithItsOwnCause() throws Exception {
        IllegalStateException cause = new IllegalStateException("surface gone");
        // The whole fails with the failing input's own exception as cause, not a wrapper around
        // it.
        ExecutableFuture<?> all = FutureUtils.allOf(Arrays.asList(
                Futures.immediateFuture("ok"), Futures.immediateFailedFuture(cause)));
        try {
            all.get(5, TimeUnit.SECONDS);
            fail("expected a failure");
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }
}
