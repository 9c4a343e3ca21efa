package app.core2;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * One ring buffer of a {@link LockFreeTaskQueue}. Its state packs the head index (bits 0-29), the tail index
 * (bits 30-59), a frozen bit (60, set once the buffer is being replaced by a larger copy) and a closed bit (61).
 */
public final class LockFreeTaskQueueCore<E> {
    /**
     * Capacity starts at 8 and doubles with each copy: 8, 16, 32 and so on.
     */
    public static final int INITIAL_CAPACITY = 8;
    public static final int CAPACITY_BITS = 30;
    /**
     * Head and tail are 30-bit counters: the mask is 2^30 - 1 = 1073741823, and counters wrap
     * modulo 2^30.
     */
    public static final int MAX_CAPACITY_MASK = (1 << CAPACITY_BITS) - 1;
    public static final int HEAD_SHIFT = 0;
    public static final long HEAD_MASK = ((long) MAX_CAPACITY_MASK) << HEAD_SHIFT;
    public static final int TAIL_SHIFT = HEAD_SHIFT + CAPACITY_BITS;
    public static final long TAIL_MASK = ((long) MAX_CAPACITY_MASK) << TAIL_SHIFT;
    public static final int FROZEN_SHIFT = TAIL_SHIFT + CAPACITY_BITS;
    public static final long FROZEN_MASK = 1L << FROZEN_SHIFT;
    public static final int CLOSED_SHIFT = FROZEN_SHIFT + 1;
    public static final long CLOSED_MASK = 1L << CLOSED_SHIFT;
    /**
     * Below this capacity, an add with several consumers never waits for a slot to be cleared; the
     * buffer grows instead.
     */
    public static final int MIN_ADD_SPIN_CAPACITY = 1024;
    public static final int ADD_SUCCESS = 0;
    public static final int ADD_FROZEN = 1;
    public static final int ADD_CLOSED = 2;

    /** Returned by removal when the buffer is frozen and the caller must move on to the next one. */
    public static final Object REMOVE_FROZEN = new Object() {
        @Override
        public String toString() {
            return "REMOVE_FROZEN";
        }
    };

    public static final Companion Companion = new Companion();

    /** Updater of {@link #_state$internal}. */
    public static final AtomicLongFieldUpdater<LockFreeTaskQueueCore> f =
            AtomicLongFieldUpdater.newUpdater(LockFreeTaskQueueCore.class, "_state$internal");
    private static final AtomicReferenceFieldUpdater<LockFreeTaskQueueCore, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueueCore.class, Object.class, "_next");

    private final int capacity;
    private final boolean singleConsumer;
    private final int mask;
    private final AtomicReferenceArray<Object> array;
    private volatile Object _next;
    public volatile long _state$internal;

    public LockFreeTaskQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        // A counter's slot is counter & mask; for example, with capacity 8, counter 13 maps to
        // slot 5.
        this.mask = capacity - 1;
        this.array = new AtomicReferenceArray<>(capacity);
        // (capacity & mask) == 0 only for powers of two: 8 & 7 = 0, but 12 & 11 = 8.
        if (mask > MAX_CAPACITY_MASK || (capacity & mask) != 0) {
            throw new IllegalStateException("Capacity must be a power of two up to 2^30: " + capacity);
        }
    }

    /** The slots of the buffer. */
    public static AtomicReferenceArray<Object> a(LockFreeTaskQueueCore<?> core) {
        return core.array;
    }

    /** The index mask (capacity - 1). */
    public static int b(LockFreeTaskQueueCore<?> core) {
        return core.mask;
    }

    /** Whether only one thread removes elements. */
    public static boolean c(LockFreeTaskQueueCore<?> core) {
        return core.singleConsumer;
    }

    /** Completes a removal whose head update lost a race; see {@link #removeSlowPath}. */
    public static <E> LockFreeTaskQueueCore<E> d(LockFreeTaskQueueCore<E> core, int oldHead, int newHead) {
        return core.removeSlowPath(oldHead, newHead);
    }

    private static int head(long state) {
        return (int) ((state & HEAD_MASK) >> HEAD_SHIFT);
    }

    private static int tail(long state) {
        return (int) ((state & TAIL_MASK) >> TAIL_SHIFT);
    }

    public final boolean isEmpty() {
        long state = _state$internal;
        return head(state) == tail(state);
    }

    public final int getSize() {
        long state = _state$internal;
        // Masked so the count stays right after the tail wraps: head 1073741822 and tail 1 give 3.
        return (tail(state) - head(state)) & MAX_CAPACITY_MASK;
    }

    public final boolean isClosed() {
        return (_state$internal & CLOSED_MASK) != 0L;
    }

    /** Sets the closed bit; false when the buffer is already frozen. */
    public final boolean close() {
        // An already closed buffer reports success; a frozen one returns false so the caller
        // closes the copy instead.
        while (true) {
            long state = _state$internal;
            if ((state & CLOSED_MASK) != 0L) {
                return true;
            }
            if ((state & FROZEN_MASK) != 0L) {
                return false;
            }
            if (f.compareAndSet(this, state, state | CLOSED_MASK)) {
                return true;
            }
        }
    }

    /** Adds at the tail: {@link #ADD_SUCCESS}, or {@link #ADD_FROZEN} (full or frozen), or {@link #ADD_CLOSED}. */
    public final int addLast(E element) {
        while (true) {
            long state = _state$internal;
            if ((state & (FROZEN_MASK | CLOSED_MASK)) != 0L) {
                return Companion.addFailReason(state);
            }
            int head = head(state);
            int tail = tail(state);
            // Counts as full once the count reaches capacity - 2, so a buffer of 8 holds at most 6
            // elements before it grows.
            if (((tail + 2) & mask) == (head & mask)) {
                return ADD_FROZEN;
            }
            // With several consumers, a slot can still hold an element whose head has moved on but
            // which is not yet cleared.
            if (!singleConsumer && array.get(tail & mask) != null) {
                // a slow consumer has not cleared the slot yet: grow unless the buffer is small and mostly free
                if (capacity < MIN_ADD_SPIN_CAPACITY || ((tail - head) & MAX_CAPACITY_MASK) > capacity >> 1) {
                    return ADD_FROZEN;
                }
                // Spins only when the buffer is large and at most half full, until a consumer
                // clears the slot.
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            // The tail is claimed first and the element written after, so consumers can briefly
            // see null in a claimed slot.
            if (f.compareAndSet(this, state, Companion.updateTail(state, newTail))) {
                array.set(tail & mask, element);
                LockFreeTaskQueueCore<E> cur = this;
                // if the buffer froze meanwhile, the copy may hold a placeholder for this element: fill it in
                while ((cur._state$internal & FROZEN_MASK) != 0L) {
                    cur = cur.next().fillPlaceholder(tail, element);
                    if (cur == null) {
                        break;
                    }
                }
                return ADD_SUCCESS;
            }
        }
    }

    /**
     * Writes the element only if the copy still holds this counter's own Placeholder; a null
     * result ends the walk through later copies.
     */
    private LockFreeTaskQueueCore<E> fillPlaceholder(int index, E element) {
        Object old = array.get(index & mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            array.set(index & mask, element);
            return this;
        }
        return null;
    }

    /** Takes the head element; null when empty, {@link #REMOVE_FROZEN} when frozen. */
    public final Object removeFirstOrNull() {
        while (true) {
            long state = _state$internal;
            if ((state & FROZEN_MASK) != 0L) {
                return REMOVE_FROZEN;
            }
            int head = head(state);
            int tail = tail(state);
            // Equal slot indexes mean empty, since an add never fills every slot.
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = array.get(head & mask);
            // The tail is claimed but the element not yet written: a single consumer reports
            // empty, and others spin.
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // A copied slot whose element has not arrived yet counts as empty.
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (f.compareAndSet(this, state, Companion.updateHead(state, newHead))) {
                // Cleared only after the head moves, which is why adds check the tail slot for a
                // leftover element.
                array.set(head & mask, null);
                return element;
            }
            if (!singleConsumer) {
                continue;
            }
            // With one consumer no other thread moves the head, so the element read is still the
            // head one; the slow path finishes the move, in later copies too if this buffer froze.
            LockFreeTaskQueueCore<E> cur = this;
            do {
                cur = cur.removeSlowPath(head, newHead);
            } while (cur != null);
            return element;
        }
    }

    /**
     * Moves the head from oldHead to newHead for a single consumer whose update raced with a freeze; returns the
     * next buffer to repeat the move in, or null when done.
     */
    private LockFreeTaskQueueCore<E> removeSlowPath(int oldHead, int newHead) {
        while (true) {
            long state = _state$internal;
            int head = head(state);
            if ((state & FROZEN_MASK) != 0L) {
                // The copy was made from this state, so the head has to move in the copy as well.
                return next();
            }
            if (f.compareAndSet(this, state, Companion.updateHead(state, newHead))) {
                array.set(head & mask, null);
                return null;
            }
        }
    }

    /** Freezes this buffer and returns its larger copy, making it if need be. */
    @SuppressWarnings("unchecked")
    public final LockFreeTaskQueueCore<E> next() {
        // Freezing first stops adds and removals from changing head and tail here, so the copy
        // below sees fixed counters.
        long state = markFrozen();
        while (true) {
            Object next = _next;
            if (next != null) {
                return (LockFreeTaskQueueCore<E>) next;
            }
            // Several threads may build a copy; only the first one installed is used, and the
            // others are dropped.
            NEXT.compareAndSet(this, null, allocateNextCopy(state));
        }
    }

    private long markFrozen() {
        while (true) {
            long state = _state$internal;
            if ((state & FROZEN_MASK) != 0L) {
                return state;
            }
            long frozen = state | FROZEN_MASK;
            if (f.compareAndSet(this, state, frozen)) {
                return frozen;
            }
        }
    }

    private LockFreeTaskQueueCore<E> allocateNextCopy(long state) {
        LockFreeTaskQueueCore<E> next = new LockFreeTaskQueueCore<>(capacity * 2, singleConsumer);
        // The copy keeps the same counters and only remaps slots with its larger mask; counter 13
        // moves from slot 5 of 8 to slot 13 of 16.
        int index = head(state);
        int tail = tail(state);
        while ((index & mask) != (tail & mask)) {
            Object value = array.get(index & mask);
            // A slot whose tail was claimed but whose element is not yet written gets a
            // Placeholder for that adder to fill.
            next.array.set(index & next.mask, value != null ? value : new Placeholder(index));
            index++;
        }
        // The copy starts unfrozen, with the same head, tail and closed bit.
        next._state$internal = Companion.wo(state, FROZEN_MASK);
        return next;
    }

    /** Marks a slot whose element was not yet written when the buffer was copied. */
    public static final class Placeholder {
        /**
         * This is the full counter, not the slot, so only the add that claimed this counter
         * matches it.
         */
        public final int index;

        public Placeholder(int index) {
            this.index = index;
        }
    }

    /** State arithmetic. */
    public static final class Companion {
        private Companion() {
        }

        /** a without the bits of b. */
        public final long wo(long a, long b) {
            return a & ~b;
        }

        public final long updateHead(long state, int newHead) {
            // Replaces only the head bits; newHead must already fit in 30 bits.
            return wo(state, HEAD_MASK) | ((long) newHead << HEAD_SHIFT);
        }

        public final long updateTail(long state, int newTail) {
            return wo(state, TAIL_MASK) | ((long) newTail << TAIL_SHIFT);
        }

        public final int addFailReason(long state) {
            // Closed wins when both bits are set.
            return (state & CLOSED_MASK) != 0L ? ADD_CLOSED : ADD_FROZEN;
        }
    }
}
