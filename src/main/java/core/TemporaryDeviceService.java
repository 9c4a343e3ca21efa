package core;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.RemoveTemporaryDeviceRequest;
import common.ApiRequests;

/** Disconnects this temporary device from its organisation. */
public class TemporaryDeviceService extends ApiRequests {

    /**
     * Sends a REMOVE_TEMPORARY_DEVICE request for this relying party, and its outcome reaches the
     * callback.
     */
    public void disconnect(String relyingPartyId, Callback callback) {
        request(ApiEvent.REMOVE_TEMPORARY_DEVICE, new RemoveTemporaryDeviceRequest(relyingPartyId), callback);
    }
}
