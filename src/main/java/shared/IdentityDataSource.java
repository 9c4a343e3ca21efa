package shared;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;

/** Organisation ID data: disconnects a temporary device from an organisation. */
public class IdentityDataSource {

    public void disconnectDevice(String relyingPartyId, Callback callback) {
        // Goes to the app's TemporaryDeviceService, and the callback gets the result.
        FeidApplication.getInstance().getTemporaryDeviceService().disconnect(relyingPartyId, callback);
    }
}
