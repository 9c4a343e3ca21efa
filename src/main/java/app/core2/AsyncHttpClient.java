package app.core2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An asynchronous HTTP client: its listeners open the connections, and it times requests out,
 * follows redirects and tells each request's callback once how it ended.
 */
public class AsyncHttpClient {
    /**
     * Redirect counts 0 through 15 run; the 16th redirect ends the request with an IOException.
     */
    private static final int MAX_REDIRECTS = 15;

    /** Asked in turn to take on each request; the first that returns non-null carries it. */
    public final List<RequestListener> interceptors = new CopyOnWriteArrayList<>();
    public final Scheduler scheduler = new Scheduler();

    /** Runs a request (or a redirect of one) for the caller's pending request. */
    public static void scheduleRequestFrom(AsyncHttpClient client, HttpRequest request, int redirectCount,
                                           PendingRequest call, ResponseBody callback) {
        // The callback gets the failure through finishRequestFrom, as for any other ending.
        if (redirectCount > MAX_REDIRECTS) {
            finishRequestFrom(client, call, new java.io.IOException("too many redirects: " + request.getUri()), null, request, callback);
            return;
        }
        // A cancelled request stops without calling the callback.
        if (call.isCancelled()) {
            return;
        }
        if (request.timeoutMs > 0) {
            // On timeout the listener's request is cancelled first, then the caller is told of the
            // TimeoutException.
            call.timeoutTask = () -> {
                Cancellable parent = call.parent;
                if (parent != null) {
                    parent.cancel();
                }
                finishRequestFrom(client, call, new TimeoutException(), null, request, callback);
            };
            // A redirect replaces the earlier timer, so only one timeout is pending per request.
            client.scheduler.cancel(call.token);
            call.token = client.scheduler.schedule(call.timeoutTask, request.timeoutMs);
        }
        RequestListener.ChainState state = new RequestListener.ChainState();
        state.request = request;
        for (RequestListener listener : client.interceptors) {
            Cancellable parent = listener.createRequest(state);
            // The first listener to take the request ends the search; later ones are not asked.
            if (parent != null) {
                call.parent = parent;
                return;
            }
        }
        // No listener took the request, so it fails at once.
        finishRequestFrom(client, call, new IllegalArgumentException("no listener takes " + request.getUri()), null, request, callback);
    }

    /** Ends the pending request with the failure or the response, and tells the callback if it was not over yet. */
    public static void finishRequestFrom(AsyncHttpClient client, PendingRequest call, Exception exception,
                                         BaseHandler response, HttpRequest request, ResponseBody callback) {
        // The timer goes first, so a timeout cannot fire after this ending.
        client.scheduler.cancel(call.token);
        // complete() is true only once and never after cancel, so the callback hears at most one
        // ending.
        if (call.complete()) {
            callback.onConnectCompleted(exception, response);
            return;
        }
        // The request was already over: the late response is not delivered, its data is discarded
        // and its connection closed.
        if (response != null) {
            response.setResult((sink, data) -> data.clear());
            Connection connection = response.getConnection();
            if (connection != null) {
                connection.close();
            }
        }
    }

    /** The request holds no proxy of its own, so it goes as the system's defaults send it. */
    public static void applyProxyFrom(HttpRequest request) {
    }

    /** Copies one header, when it is set, from one request to another. */
    public static void copyHeader(HttpRequest from, HttpRequest to, String name) {
        String value = from.getHeaders().get(name);
        // An empty value counts as unset and is not copied.
        if (value != null && !value.isEmpty()) {
            to.getHeaders().set(name, value);
        }
    }

    /** A request in progress, as its caller holds it: done once with a response or a failure. */
    public static class PendingRequest implements Cancellable {
        public Runnable timeoutTask;
        public Object token;
        Cancellable parent;
        private boolean done;
        private boolean cancelled;

        /**
         * Only the first call to complete or cancel wins; later ones get false.
         */
        synchronized boolean complete() {
            if (this.done || this.cancelled) {
                return false;
            }
            this.done = true;
            return true;
        }

        @Override
        public synchronized boolean isDone() {
            return this.done || this.cancelled;
        }

        @Override
        public synchronized boolean isCancelled() {
            return this.cancelled;
        }

        @Override
        public boolean cancel() {
            Cancellable parent;
            synchronized (this) {
                if (this.done || this.cancelled) {
                    return false;
                }
                this.cancelled = true;
                parent = this.parent;
            }
            // The listener's request is cancelled outside the lock, so its cancel never runs while
            // this monitor is held.
            if (parent != null) {
                parent.cancel();
            }
            return true;
        }
    }

    /** Runs tasks after a delay on one background thread; each task's token cancels it. */
    public static class Scheduler {
        private ScheduledExecutorService executor;

        /**
         * The thread starts on first use only.
         */
        private synchronized ScheduledExecutorService executor() {
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "AsyncHttpClient");
                    // Daemon, so pending timeouts do not keep the process alive.
                    thread.setDaemon(true);
                    return thread;
                });
            }
            return this.executor;
        }

        public Object schedule(Runnable task, long delayMillis) {
            return executor().schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }

        /**
         * Tokens that are not Futures, null included, are ignored.
         */
        public void cancel(Object token) {
            if (token instanceof Future) {
                ((Future<?>) token).cancel(false);
            }
        }
    }
}
