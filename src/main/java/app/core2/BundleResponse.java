/*
 * Wraps a Bundle response as a synchronous pending request. Handling pulls a nested Bundle out of
 * the incoming one under a looked-up key and passes it to finish.
 */
package app.core2;

import android.os.Bundle;

import app.core.___9;

public final class BundleResponse extends PendingRequest<Bundle> {
    public BundleResponse(int callbackFuncId, Bundle responseBundle) {
        super(callbackFuncId, 1, responseBundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle responseBundle = bundle.getBundle(___9.___78(30179));
        // A missing nested bundle is replaced by Bundle.EMPTY, so finish is never passed null.
        finish(responseBundle == null ? Bundle.EMPTY : responseBundle);
    }

    @Override
    public final boolean isAsync() {
        return false;
    }
}
