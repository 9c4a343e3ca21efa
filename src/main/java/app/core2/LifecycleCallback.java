/*
 * Captures an activity and two bundles. Once the delegate is ready, they are passed to onInflate
 * on LifecycleDelegate.getDelegate(owner), and the LifecycleTarget argument is ignored.
 */
package app.core2;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleCallback implements LifecycleDelegate.DelegateCallback {
    private final LifecycleDelegate owner;
    private final Activity activity;
    private final Bundle savedState;
    private final Bundle persistentState;

    public LifecycleCallback(LifecycleDelegate delegate, Activity activity, Bundle state, Bundle persist) {
        this.owner = delegate;
        this.activity =activity;
        this.savedState = state;
        this.persistentState = persist;
    }

    @Override
    public final void onDelegateReady(LifecycleTarget fragmentDelegate) {
        LifecycleDelegate.getDelegate(this.owner).onInflate(this.activity, this.savedState, this.persistentState);
    }

    @Override
    public final int getState() {
        // Always 0, whatever state this callback has captured.
        return 0;
    }
}
