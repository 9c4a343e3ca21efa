package app.core2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import common.ItemTracker;

/**
 * Receives the items a detector finds in each frame, keyed by item id, and gives every item its
 * own {@link ItemTracker}: new items get a fresh tracker from the factory, items seen again are
 * updated, and an item missed for more than {@link #MAX_GAP_FRAMES} frames is done.
 */
public final class DetectionProcessor {

    /** Frames an item may be missing before its tracker is told it is done. */
    public static final int MAX_GAP_FRAMES = 3;

    /** Makes the tracker for a newly detected item. */
    public interface TrackerFactory {
        ItemTracker createTracker(Object item);
    }

    /** Builds a processor around a tracker factory. */
    public static final class Builder<T> {
        private final TrackerFactory factory;

        public Builder(TrackerFactory factory) {
            this.factory = factory;
        }

        public DetectionProcessor build() {
            return new DetectionProcessor(factory);
        }
    }

    private final TrackerFactory factory;
    private final SparseArray<ItemTracker> trackers = new SparseArray<>();
    /**
     * Holds a count only for items that are currently missing. A key that is absent reads as 0.
     */
    private final SparseIntArray missedFrames = new SparseIntArray();

    private DetectionProcessor(TrackerFactory factory) {
        this.factory = factory;
    }

    /** Takes the items found in one frame. */
    public synchronized void receiveDetections(SparseArray<?> items) {
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            Object item = items.valueAt(i);
            ItemTracker tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.createTracker(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            } else {
                tracker.onUpdate(items, item);
            }
            // Seeing an item again resets its gap, so only consecutive misses count.
            missedFrames.delete(id);
        }
        // Walks backward because removeAt shifts later entries down.
        for (int i = trackers.size() - 1; i >= 0; i--) {
            int id = trackers.keyAt(i);
            // Items present in this frame were already handled by the first loop.
            if (items.indexOfKey(id) >= 0) {
                continue;
            }
            // get yields 0 for an item not yet missing, so its first miss counts as 1.
            int missed = missedFrames.get(id) + 1;
            // With MAX_GAP_FRAMES at 3, misses 1 to 3 call onMissing. The 4th miss in a row calls
            // onDone and drops the tracker.
            if (missed > MAX_GAP_FRAMES) {
                trackers.valueAt(i).onDone();
                trackers.removeAt(i);
                missedFrames.delete(id);
            } else {
                missedFrames.put(id, missed);
                trackers.valueAt(i).onMissing(items);
            }
        }
    }

    /** Ends every tracker; called when the detector is released. */
    public synchronized void release() {
        // Every tracker gets onDone before the maps are cleared, so a later frame starts all items
        // afresh.
        for (int i = 0; i < trackers.size(); i++) {
            trackers.valueAt(i).onDone();
        }
        trackers.clear();
        missedFrames.clear();
    }
}
