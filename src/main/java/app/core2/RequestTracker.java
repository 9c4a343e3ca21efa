/*
 * Tracks request targets in a set backed by a WeakHashMap, so the tracker alone does not keep a
 * target alive. The stop, release and reset lifecycle calls pass through to every tracked target,
 * walking what BitmapUtil.getSnapshot returns rather than the live set.
 */
package app.core2;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker implements Lifecycle {

    private final Set<Target<?>> targets;

    public RequestTracker() {
        this.targets = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void stop() {
        // Walking the snapshot instead of the set means a target calling removeTarget from its own
        // stop() does not disturb the loop; release and reset do the same.
        for (Target<?> target : BitmapUtil.getSnapshot(this.targets)) {
            target.stop();
        }
    }

    @Override
    public void release() {
        for (Target<?> target : BitmapUtil.getSnapshot(this.targets)) {
            target.release();
        }
    }

    public void clearTargets() {
        // Forgets all targets without calling any lifecycle method on them.
        this.targets.clear();
    }

    @Override
    public void reset() {
        for (Target<?> target : BitmapUtil.getSnapshot(this.targets)) {
            target.reset();
        }
    }

    public List<Target<?>> getTargets() {
        return BitmapUtil.getSnapshot(this.targets);
    }

    public void addTarget(Target<?> target) {
        this.targets.add(target);
    }

    public void removeTarget(Target<?> target) {
        this.targets.remove(target);
    }

}
