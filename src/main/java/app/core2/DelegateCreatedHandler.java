package app.core2;

import java.util.Iterator;

/** Stores a newly created delegate and replays the lifecycle calls queued before it existed. */
public final class DelegateCreatedHandler implements DelegateCreatedListener {
    private final LifecycleDelegate owner;

    public DelegateCreatedHandler(LifecycleDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onDelegateCreated(LifecycleTarget delegate) {
        LifecycleDelegate.setDelegate(owner, delegate);
        // Queued callbacks run in iteration order, each given the new delegate.
        Iterator iterator = LifecycleDelegate.getPendingCallbacks(owner).iterator();
        while (iterator.hasNext()) {
            ((LifecycleDelegate.DelegateCallback) iterator.next()).onDelegateReady(LifecycleDelegate.getDelegate(owner));
        }
        // Cleared after the replay, so no callback runs twice.
        LifecycleDelegate.getPendingCallbacks(owner).clear();
        LifecycleDelegate.clearSavedState(owner);
    }
}
