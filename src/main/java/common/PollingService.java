package common;

import app.core2.ApiEvent;
import app.core2.ApproveDeviceRequest;
import app.core2.Callback;

/** The old device's side of adding a device: approve it, then wait for the confirmation. */
public class PollingService extends ApiRequests {

    /** Approves a new device with the signing key; the second callback hears when it is done. */
    public void approveDevice(byte[] signingKey, Object request, String deviceKey, Callback callback) {
        request(ApiEvent.APPROVE_NEW_DEVICE, new ApproveDeviceRequest(deviceKey), callback);
    }

    /** Approves a temporary device and waits for the server to confirm it. */
    public void pollForConfirmation(byte[] signingKey, Object listener, String reference, Callback callback) {
        request(ApiEvent.APPROVE_TEMPORARY_DEVICE, new ApproveDeviceRequest(reference), callback);
    }
}
