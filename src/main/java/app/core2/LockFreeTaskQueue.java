package app.core2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free multi-producer queue of tasks (after kotlinx.coroutines' internal queue of that name): a chain of
 * fixed-size ring buffers, each replaced by a twice-as-large copy when it fills up. Its fields are open so that
 * subclasses (see {@link SafeRemovableQueue}) can remove elements under their own conditions.
 */
public class LockFreeTaskQueue<E> {
    /** The current {@link LockFreeTaskQueueCore}. */
    public volatile Object _cur$internal;

    /** Updater of {@link #_cur$internal}. */
    public static final AtomicReferenceFieldUpdater<LockFreeTaskQueue, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$internal");

    /**
     * singleConsumer is passed on to every buffer, including each larger copy.
     */
    public LockFreeTaskQueue(boolean singleConsumer) {
        this._cur$internal = new LockFreeTaskQueueCore<E>(LockFreeTaskQueueCore.INITIAL_CAPACITY, singleConsumer);
    }

    @SuppressWarnings("unchecked")
    private LockFreeTaskQueueCore<E> cur() {
        return (LockFreeTaskQueueCore<E>) this._cur$internal;
    }

    /**
     * Reads only the current buffer's state, so under concurrent use the answer may already be out
     * of date.
     */
    public final boolean isEmpty() {
        return cur().isEmpty();
    }

    public final int getSize() {
        return cur().getSize();
    }

    /** Closes the queue: later {@link #addLast} calls fail. */
    public final void close() {
        while (true) {
            LockFreeTaskQueueCore<E> core = cur();
            // Closing a frozen buffer fails, so the loop helps finish the move to the copy and
            // closes that instead.
            if (core.close()) {
                return;
            }
            // This compareAndSet may lose to a thread that already moved on; the loop rereads the
            // current buffer either way.
            a.compareAndSet(this, core, core.next());
        }
    }

    /** Adds the element at the tail; false when the queue is closed. */
    public final boolean addLast(E element) {
        while (true) {
            LockFreeTaskQueueCore<E> core = cur();
            switch (core.addLast(element)) {
                case LockFreeTaskQueueCore.ADD_SUCCESS:
                    return true;
                case LockFreeTaskQueueCore.ADD_CLOSED:
                    return false;
                // ADD_FROZEN means full or frozen: move to the larger copy and retry the add
                // there.
                default:
                    a.compareAndSet(this, core, core.next());
            }
        }
    }

    /** Takes the element at the head, or null when there is none. */
    @SuppressWarnings("unchecked")
    public final E removeFirstOrNull() {
        while (true) {
            LockFreeTaskQueueCore<E> core = cur();
            Object result = core.removeFirstOrNull();
            // Null means empty; only REMOVE_FROZEN sends the loop on to the next buffer.
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) result;
            }
            a.compareAndSet(this, core, core.next());
        }
    }

    public final boolean isClosed() {
        return cur().isClosed();
    }
}
