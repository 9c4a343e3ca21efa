package app.core2;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The shared queue that a full {@link WorkStealingQueue} hands its overflow to. */
public final class GlobalTaskQueue extends ConcurrentLinkedQueue<SchedulerTask> {
}
