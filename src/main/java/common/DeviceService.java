package common;

import android.os.Build;

import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.HashMap;

import app.core2.AddDeviceTypeResponse;
import app.core2.DefaultAdapterBridge;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.DeviceType;
import app.core2.KeyPair2;
import app.core2.OrganisationsRequest;

/** The new device's side of adding a device: register, learn the device type, verify the PIN. */
public class DeviceService extends ApiRequests {

    /** Asks the server to start adding this device. */
    public void registerNewDevice(Callback callback) {
        request(ApiEvent.INITIATE_ADD_NEW_DEVICE, OrganisationsRequest.INSTANCE, callback);
    }

    /** Waits for the token parameters the old device's approval produces. */
    public void startAddDeviceFlow(Callback callback) {
        request(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, OrganisationsRequest.INSTANCE, callback);
    }

    /** Tells the callback each time the token parameters arrive. */
    public void listenForTokenParams(Callback callback) {
        listen(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, callback);
    }

    public void stopListeningForTokenParams(Callback callback) {
        unlisten(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, callback);
    }

    public void fetchDeviceType(Callback callback) {
        request(ApiEvent.GET_ADD_DEVICE_TYPE, OrganisationsRequest.INSTANCE, callback);
    }

    /** The type from the last answer: a temporary device only when the server says so. */
    public DeviceType getDeviceType() {
        Object answer = lastPayload(ApiEvent.GET_ADD_DEVICE_TYPE);
        if (answer instanceof AddDeviceTypeResponse
                && DeviceType.TEMPORARY_DEVICE.name().equalsIgnoreCase(((AddDeviceTypeResponse) answer).getAddDeviceType())) {
            return DeviceType.TEMPORARY_DEVICE;
        }
        return DeviceType.NEW_DEVICE;
    }

    /** This installation's id as the server knows it. */
    public String getDeviceId() {
        return FeidApplication.getInstance().getConfigManager().getConfig().getUuid();
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The token parameters the server sent for this device, or null before they arrived. */
    private DefaultAdapterBridge tokenParams() {
        Object token = lastPayload(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS);
        return token instanceof DefaultAdapterBridge ? (DefaultAdapterBridge) token : null;
    }

    /** Verifies a temporary device with the chosen PIN, through the verification service. */
    public void verifyPin(KeyPair2 keyPair, Callback callback) {
        FeidApplication.getInstance().getVerificationService()
                .verifyTemporaryDeviceOtp(new HashMap<String, String>(), callback, tokenParams(), keyPair);
    }

    /** Verifies a new device with the chosen PIN, through the verification service. */
    public void submitVerification(KeyPair2 keyPair, Callback callback) {
        FeidApplication.getInstance().getVerificationService()
                .verifyNewDeviceOtp(new HashMap<String, String>(), callback, tokenParams(), keyPair);
    }
}
