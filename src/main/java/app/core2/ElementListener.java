package app.core2;

/** Tells a {@link FutureList} that its element at an index is done. */
final class ElementListener<V> implements Runnable {
    private final FutureList<V> list;
    private final int index;
    private final ExecutableFuture<? extends V> future;

    ElementListener(FutureList<V> list, int index, ExecutableFuture<? extends V> future) {
        this.list = list;
        this.index = index;
        this.future = future;
    }

    @Override
    public void run() {
        // Passes its index so the list knows which slot finished.
        list.onFutureDone(index, future);
    }
}
