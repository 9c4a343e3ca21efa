package app.core2;

/** Makes a future that a callback-style operation completes through a {@link Completer}. */
public final class CompleterFutures {
    private CompleterFutures() {
    }

    /** Receives the completer of a new future; what it returns names the operation. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes its future once. */
    public static final class Completer<T> {
        private final FutureBase<T> future;

        Completer(FutureBase<T> future) {
            this.future = future;
        }

        public boolean set(T value) {
            return future.set(value);
        }

        public boolean setException(Throwable throwable) {
            return future.setException(throwable);
        }

        public boolean setCancelled() {
            // cancel(true) lets a running task be interrupted.
            return future.cancel(true);
        }

        /** Runs the listener on the executor if the future is cancelled. */
        public void addCancellationListener(Runnable listener, java.util.concurrent.Executor executor) {
            // The listener runs on any completion, so this check limits it to cancellation.
            future.addListener(() -> {
                if (future.isCancelled()) {
                    listener.run();
                }
            }, executor);
        }
    }

    /**
     * The future is returned even if the resolver never completes it; it then stays pending.
     */
    public static <T> ExecutableFuture<T> create(Resolver<T> resolver) {
        FutureBase<T> future = new FutureBase<>();
        Completer<T> completer = new Completer<>(future);
        try {
            // The resolver's return value is ignored. If the resolver throws, the future fails
            // instead of the caller.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return future;
    }
}
