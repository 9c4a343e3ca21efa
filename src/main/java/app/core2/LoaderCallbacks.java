/*
 * Callback that, once the delegate is ready, restores the saved Bundle into the owner's delegate
 * and reports its state as 1.
 */
package app.core2;

import android.os.Bundle;

public final class LoaderCallbacks implements LifecycleDelegate.DelegateCallback {
    private final Bundle args;
    private final LifecycleDelegate owner;

    public LoaderCallbacks(LifecycleDelegate lifecycleDelegate, Bundle bundle) {
        this.owner = lifecycleDelegate;
        this.args = bundle;
    }

    @Override
    public final void onDelegateReady(LifecycleTarget delegateInstance) {
        LifecycleDelegate.getDelegate(this.owner).restoreState(this.args);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
