package app.core2;

/** When a {@link FutureList}'s result is done, drops its values and cancels what is still running if it was cancelled. */
final class CompletionListener implements Runnable {
    private final FutureList<?> list;

    CompletionListener(FutureList<?> list) {
        this.list = list;
    }

    @Override
    public void run() {
        // Drops references so finished values and the completer can be collected.
        list.values = null;
        list.completer = null;
        // Cancelling the combined result also cancels every input future.
        if (list.isCancelled()) {
            for (ExecutableFuture<?> future : list.futures) {
                future.cancel(true);
            }
        }
    }
}
