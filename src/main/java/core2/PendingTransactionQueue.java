package core2;

import java.util.ArrayDeque;
import java.util.Deque;

/** Transactions waiting to be shown, oldest first. */
public class PendingTransactionQueue {
    /**
     * ArrayDeque rejects null, so add(null) throws. poll() returns null when the queue is empty.
     */
    private final Deque<Object> pending = new ArrayDeque<>();

    public synchronized void add(Object transaction) {
        this.pending.addLast(transaction);
    }

    public synchronized Object poll() {
        return this.pending.pollFirst();
    }

    public synchronized boolean hasPending() {
        return !this.pending.isEmpty();
    }

    public synchronized void clear() {
        this.pending.clear();
    }
}
