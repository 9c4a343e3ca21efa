package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tasks: success, failure and cancellation reach listeners and continuations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskImplTest {
    /**
     * Runs listeners on the calling thread, so they fire within the add or set call with no looper
     * idling.
     */
    private static final Executor NOW = ExecutorHolder.IMMEDIATE;
    private final List<Object> events = new ArrayList<>();

    /**
     * Work runs on another thread; polls up to 500 × 10 ms = 5 s, then fails if the task is still
     * not complete.
     */
    private static <T> Task<T> awaitDone(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(task.isComplete());
        return task;
    }

    @Test
    public void submittedWorkSucceedsAndListenersRunOnTheMainThread() throws Exception {
        Task<String> task = awaitDone(TaskExecutors.getInstance().submitTask(() -> "id-1"));
        // A listener added without an executor runs on the main thread; the suffix records whether
        // it did.
        task.addOnSuccessListener(result -> events.add(result + "@" + (Looper.myLooper() == Looper.getMainLooper())));
        task.addOnFailureListener(events::add);

        // Main-thread listeners run only once the looper is idled; events stay empty until then.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isSuccessful());
        assertEquals("id-1", task.getResult());
        assertEquals(List.of("id-1@true"), events);
    }

    @Test
    public void failureReachesFailureListenersAndGetResult() throws Exception {
        IOException boom = new IOException("boom");
        Task<String> task = awaitDone(TaskExecutors.getInstance().submitTask(() -> {
            // The callable may throw a checked exception, and that exception becomes the task's
            // failure.
            throw boom;
        }));
        task.addOnSuccessListener(NOW, events::add);
        task.addOnFailureListener(NOW, events::add);

        assertFalse(task.isSuccessful());
        assertSame(boom, task.getException());
        assertEquals(List.of(boom), events);
        // getResult() wraps the failure in TaskExecutionException, while getResult(Class) rethrows
        // it as is when it has that type.
        assertSame(boom, assertThrows(TaskExecutionException.class, task::getResult).getCause());
        assertSame(boom, assertThrows(IOException.class, () -> task.getResult(IOException.class)));
    }

    @Test
    public void listenersAddedBeforeCompletionFireOnceWhenItCompletes() {
        TaskImpl<Integer> task = new TaskImpl<>();
        task.addOnSuccessListener(NOW, events::add);
        Task<String> next = task.continueWith(NOW, t -> "n" + (t.getResult() + 1));
        // getResult() before completion throws at once instead of blocking.
        assertThrows(IllegalStateException.class, task::getResult);
        assertTrue(events.isEmpty() && !next.isComplete());

        task.setResult(1);

        assertEquals(List.of(1), events);
        assertEquals("n2", next.getResult());
        // A second setResult() throws; the try* setters return false instead.
        assertThrows(IllegalStateException.class, () -> task.setResult(2));
        assertFalse(task.trySetException(new Exception()));
    }

    @Test
    public void continuationsPassOnFailureWithItsOwnCause() {
        TaskImpl<Integer> task = new TaskImpl<>();
        IllegalArgumentException cause = new IllegalArgumentException("bad");
        Task<Integer> mapped = task.continueWith(NOW, t -> t.getResult() * 2);
        // The onSuccessTask continuation is skipped on failure, and the failure passes through
        // unchanged.
        Task<Integer> chained = task.onSuccessTask(NOW, r -> {
            events.add("ran");
            return null;
        });

        task.setException(cause);

        assertSame(cause, mapped.getException());
        assertSame(cause, chained.getException());
        assertTrue(events.isEmpty());
    }

    @Test
    public void chainedTasksMirrorTheTaskTheContinuationReturns() {
        TaskImpl<Integer> first = new TaskImpl<>();
        TaskImpl<String> inner = new TaskImpl<>();
        Task<String> viaWithTask = first.continueWithTask(NOW, t -> inner);
        Task<String> viaSuccessTask = first.onSuccessTask(NOW, r -> inner);
        // A continuation that returns a null task fails the chained task with
        // NullPointerException.
        Task<String> nullTask = first.onSuccessTask(NOW, r -> null);

        first.setResult(7);
        // The chained tasks follow the inner task, not first, so they stay open after first
        // succeeds.
        assertFalse(viaWithTask.isComplete() || viaSuccessTask.isComplete());
        assertTrue(nullTask.getException() instanceof NullPointerException);

        inner.setResult("done");
        assertEquals("done", viaWithTask.getResult());
        assertEquals("done", viaSuccessTask.getResult());
    }

    @Test
    public void cancellationReachesCanceledListenersAndContinuations() {
        TaskImpl<Integer> task = new TaskImpl<>();
        task.addOnCanceledListener(NOW, () -> events.add("canceled"));
        task.addOnFailureListener(NOW, events::add);
        Task<Integer> next = task.continueWith(NOW, t -> 1);

        // Cancellation is not a failure: getException() stays null, the failure listener stays
        // silent, and next is canceled rather than completed with 1.
        assertTrue(task.trySetCanceled());

        assertTrue(task.isCanceled() && next.isCanceled());
        assertNull(task.getException());
        assertEquals(List.of("canceled"), events);
        assertThrows(java.util.concurrent.CancellationException.class, task::getResult);
        // Once canceled, the task refuses any later result.
        assertFalse(task.trySetResult(1));
    }
}
