/*
 * Keeps a worker's tasks in a 128-slot ring buffer plus one extra slot for the task added most
 * recently. The owner adds and polls; other workers call steal on it to take older tasks; when the
 * buffer fills or is drained, tasks move to a GlobalTaskQueue. producerIndex and consumerIndex
 * only grow, are masked with 127 to pick a slot, and their difference is the buffered count.
 * Taking a task advances consumerIndex by compare-and-set before the slot is cleared, so each slot
 * is claimed by one thread.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkStealingQueue {
    /**
     * Atomic updaters over volatile fields of this class, with the field names taken from
     * NativeBridge.lookup; newUpdater throws during class initialization if a name does not match
     * a declared field.
     */
    private static final AtomicReferenceFieldUpdater<WorkStealingQueue, Object> lastScheduledTaskUpdater =
            AtomicReferenceFieldUpdater.newUpdater(WorkStealingQueue.class, Object.class, NativeBridge.lookup(8790));
    public static final AtomicIntegerFieldUpdater<WorkStealingQueue> producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue.class, NativeBridge.lookup(8791));
    public static final AtomicIntegerFieldUpdater<WorkStealingQueue> consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue.class, NativeBridge.lookup(8792));
    /**
     * Holds 128 slots, but offer stops at 127 buffered tasks.
     */
    private final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);
    private volatile Object lastScheduledTask = null;
    public volatile int producerIndex = 0;
    public volatile int consumerIndex = 0;

    public final boolean offer(SchedulerTask task, GlobalTaskQueue submitToGlobalQueue) {
        Checks.checkNotNull(task, NativeBridge.lookup(8796));
        Checks.checkNotNull(submitToGlobalQueue, NativeBridge.lookup(8797));
        boolean hasOverflown = true;
        while (true) {
            boolean added = false;
            // The slot is written before producerIndex is bumped; a consumer that already sees the
            // new index but a null slot spins until the task appears.
            if (size() != 127) {
                int index = this.producerIndex & 127;
                if (this.buffer.get(index) == null) {
                    this.buffer.lazySet(index, task);
                    producerIndexUpdater.incrementAndGet(this);
                    added = true;
                }
            }
            if (added) {
                break;
            }
            // Buffer full: hand half of the tasks to the global queue, then retry.
            int half = size() / 2;
            // At least one task moves; with 127 buffered, 63 move, and the retry then finds room.
            int batchSize = half < 1 ? 1 : half;
            for (int j = 0; j < batchSize; ++j) {
                SchedulerTask stolenTask;
                while (true) {
                    int consumerIdx = this.consumerIndex;
                    if (consumerIdx - this.producerIndex == 0) {
                        stolenTask = null;
                        break;
                    }
                    int index = consumerIdx & 127;
                    if (this.buffer.get(index) == null || !consumerIndexUpdater.compareAndSet(this, consumerIdx, consumerIdx + 1)) continue;
                    stolenTask = this.buffer.getAndSet(index, null);
                    break;
                }
                if (stolenTask != null) {
                    this.dispatch(submitToGlobalQueue, stolenTask);
                    continue;
                }
                break;
            }
            hasOverflown = false;
        }
        // Returns true when the task went in on the first attempt and false when tasks were
        // spilled before it fit.
        return hasOverflown;
    }

    public final void drain(GlobalTaskQueue submitToGlobalQueue) {
        int consumerIdx;
        Checks.checkNotNull(submitToGlobalQueue, NativeBridge.lookup(8798));
        // Empties the extra slot first, then every buffered task, passing each one to the global
        // queue until the buffer reads empty.
        SchedulerTask lastScheduled = (SchedulerTask)lastScheduledTaskUpdater.getAndSet(this, null);
        if (lastScheduled != null) {
            this.dispatch(submitToGlobalQueue, lastScheduled);
        }
        while (true) {
            SchedulerTask task;
            if ((consumerIdx = this.consumerIndex) - this.producerIndex == 0) {
                task = null;
            } else {
                int index = consumerIdx & 127;
                if (this.buffer.get(index) == null || !consumerIndexUpdater.compareAndSet(this, consumerIdx, consumerIdx + 1)) continue;
                task = this.buffer.getAndSet(index, null);
            }
            SchedulerTask stolenTask = task;
            if (stolenTask == null) break;
            this.dispatch(submitToGlobalQueue, stolenTask);
        }
    }

    public final SchedulerTask poll() {
        // The task in the extra slot comes out first; otherwise the oldest buffered task, or null
        // when both are empty.
        SchedulerTask task = (SchedulerTask)lastScheduledTaskUpdater.getAndSet(this, null);
        if (task == null) {
            do {
                int consumerIdx;
                if ((consumerIdx = this.consumerIndex) - this.producerIndex == 0) {
                    return null;
                }
                int index = consumerIdx & 127;
                if (this.buffer.get(index) == null || !consumerIndexUpdater.compareAndSet(this, consumerIdx, consumerIdx + 1)) continue;
                task = this.buffer.getAndSet(index, null);
                break;
            } while (true);
        }
        return task;
    }

    public final boolean steal(WorkStealingQueue stealingQueue, GlobalTaskQueue submitToGlobalQueue) {
        Checks.checkNotNull(stealingQueue, NativeBridge.lookup(8799));
        Checks.checkNotNull(submitToGlobalQueue, NativeBridge.lookup(8800));
        // timeSource must be set, or a NullPointerException is thrown before the victim is
        // touched; the age checks below use System.nanoTime.
        if (SchedulerConfig.timeSource == null) {
            throw null;
        }
        long now = System.nanoTime();
        int victimSize = stealingQueue.size();
        boolean stolen = false;
        if (victimSize != 0) {
            int half = victimSize / 2;
            // Takes up to half of the victim's buffer and at least one task, so 5 buffered allows
            // 2.
            int batchSize = half < 1 ? 1 : half;
            for (int j = 0; j < batchSize; ++j) {
                SchedulerTask stolenTask = null;
                while (true) {
                    int consumerIdx = stealingQueue.consumerIndex;
                    if (consumerIdx - stealingQueue.producerIndex == 0) {
                        break;
                    }
                    int index = consumerIdx & 127;
                    SchedulerTask candidate = stealingQueue.buffer.get(index);
                    if (candidate == null) {
                        continue;
                    }
                    // A task qualifies once it is at least stealResolutionNanos old, or when the
                    // victim holds more than offloadThreshold tasks; the first task that fails
                    // this ends the batch.
                    boolean isReady = now - candidate.submitTimeNanos >= SchedulerConfig.stealResolutionNanos
                            || stealingQueue.size() > SchedulerConfig.offloadThreshold;
                    if (!isReady) {
                        break;
                    }
                    if (!consumerIndexUpdater.compareAndSet(stealingQueue, consumerIdx, consumerIdx + 1)) continue;
                    stolenTask = stealingQueue.buffer.getAndSet(index, null);
                    break;
                }
                if (stolenTask != null) {
                    // Each stolen task goes through add, so it lands in this queue's extra slot
                    // and pushes the previous occupant into the buffer.
                    this.add(stolenTask, submitToGlobalQueue);
                    stolen = true;
                    continue;
                }
                break;
            }
            return stolen;
        }
        SchedulerTask lastScheduled = (SchedulerTask)stealingQueue.lastScheduledTask;
        // The victim's buffer is empty, so only its extra slot is tried; the compare-and-set fails
        // if the owner took or replaced that task in the meantime.
        if (lastScheduled != null && now - lastScheduled.submitTimeNanos >= SchedulerConfig.stealResolutionNanos && lastScheduledTaskUpdater.compareAndSet(stealingQueue, lastScheduled, null)) {
            this.add(lastScheduled, submitToGlobalQueue);
            stolen = true;
        }
        return stolen;
    }

    /**
     * A task the global queue refuses raises IllegalStateException instead of returning a status.
     */
    private final void dispatch(GlobalTaskQueue submitToGlobalQueue, SchedulerTask task) {
        boolean submitted = submitToGlobalQueue.add(task);
        if (!submitted) {
            throw new IllegalStateException(NativeBridge.lookup(8793).toString());
        }
    }

    public final boolean add(SchedulerTask task, GlobalTaskQueue submitToGlobalQueue) {
        Checks.checkNotNull(task, NativeBridge.lookup(8794));
        Checks.checkNotNull(submitToGlobalQueue, NativeBridge.lookup(8795));
        // The new task always takes the extra slot. Any previous occupant is pushed into the
        // buffer through offer and that result is returned; with no previous occupant the result
        // is true.
        SchedulerTask previous = (SchedulerTask)lastScheduledTaskUpdater.getAndSet(this, task);
        return previous == null ? true : this.offer(previous, submitToGlobalQueue);
    }

    public final int size() {
        return this.producerIndex - this.consumerIndex;
    }

    public final int getTotalSize() {
        // Counts the extra slot as one more task when it is occupied.
        return this.lastScheduledTask != null ? this.size() + 1 : this.size();
    }
}
