package app.core2;

/** Queued onResume call of a {@link LifecycleDelegate}. */
public final class ResumeCallback implements LifecycleDelegate.DelegateCallback {
    private final LifecycleDelegate owner;

    public ResumeCallback(LifecycleDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onDelegateReady(LifecycleTarget target) {
        // Runs once the delegate is ready and forwards onResume to it.
        LifecycleDelegate.getDelegate(owner).onResume();
    }

    @Override
    public int getState() {
        return 5;
    }
}
