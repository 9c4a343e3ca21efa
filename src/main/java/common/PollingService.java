package common;

import android.util.Base64;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ApiEvent;
import app.core2.ApproveDeviceRequest;
import app.core2.Callback;
import app.core2.KeyPair2;

/**
 * The old device's side of adding a device: the data the server gave to sign is signed with the
 * user's key (unlocked by the PIN) and sent as the approval; the callback hears the server's answer.
 */
public class PollingService extends ApiRequests {

    /** Approves a new device. */
    public void approveDevice(byte[] dataToSign, KeyPair2 pin, String deviceKey, Callback callback) {
        // The signature goes to the server, never the PIN.
        request(ApiEvent.APPROVE_NEW_DEVICE, new ApproveDeviceRequest(sign(dataToSign, pin)), callback);
    }

    /** Approves a temporary device and waits for the server to confirm it. */
    public void pollForConfirmation(byte[] dataToSign, KeyPair2 pin, String reference, Callback callback) {
        // The same signed approval as approveDevice, under the temporary-device event.
        request(ApiEvent.APPROVE_TEMPORARY_DEVICE, new ApproveDeviceRequest(sign(dataToSign, pin)), callback);
    }

    private String sign(byte[] dataToSign, KeyPair2 pin) {
        byte[] signature = FeidApplication.getInstance().getTransactionSigner().sign(dataToSign, pin);
        // NO_WRAP gives one line with no breaks: 64 bytes become 88 characters.
        return Base64.encodeToString(signature, Base64.NO_WRAP);
    }
}
