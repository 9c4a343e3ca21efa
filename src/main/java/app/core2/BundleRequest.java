package app.core2;

import android.os.Bundle;

/** A one-way request: any answer only acknowledges it. */
public final class BundleRequest extends PendingRequest<Void> {

    public BundleRequest(int requestId, Bundle data) {
        // The request type is 2, and the data bundle goes with it.
        super(requestId, 2, data);
    }

    @Override
    public void handleResponse(Bundle bundle) {
        // Any reply completes the request with null, whatever the reply holds.
        finish(null);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
