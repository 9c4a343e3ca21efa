/*
 * Callback that restarts its owner's delegate: when told a delegate is ready, it looks up the
 * owner's delegate and calls onStart on it.
 */
package app.core2;

public final class ReconnectListener implements LifecycleDelegate.DelegateCallback {
    private final LifecycleDelegate owner;

    public ReconnectListener(LifecycleDelegate connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void onDelegateReady(LifecycleTarget event) {
        LifecycleDelegate.getDelegate(this.owner).onStart();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
