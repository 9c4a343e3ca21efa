package shared;

import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.RemoveTemporaryDeviceRequest;
import common.ApiRequests;

/** Organisation ID data: disconnects a temporary device from an organisation. */
public class IdentityDataSource extends ApiRequests {

    public void disconnectDevice(String relyingPartyId, Callback callback) {
        request(ApiEvent.REMOVE_TEMPORARY_DEVICE, new RemoveTemporaryDeviceRequest(relyingPartyId), callback);
    }
}
