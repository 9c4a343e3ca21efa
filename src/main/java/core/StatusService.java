package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AccountStatus;
import app.core2.Callback;
import app.core2.DeviceStatus;
import app.core2.RegistrationHolder;

/**
 * Watches the account's state while the QR code screen waits for an agent: on each update the
 * server notifies, the user info is fetched again and the listener told; getResult() gives the
 * state last fetched (the stored profile's until then).
 */
public class StatusService {

    public void register(final Callback callback) {
        // Each call adds another subscriber to the event bus.
        FeidApplication.getInstance().getEventBus().subscribe(new Callback() {
            @Override
            public void onSuccess(String eventName) {
                // The event name is ignored: every notified update hands the callback over for the
                // next user info.
                FeidApplication.getInstance().getEidServiceClient().setUserInfoCallback(callback);
            }
        });
    }

    public DeviceStatus getResult() {
        RegistrationHolder user = FeidApplication.getInstance().getEidServiceClient().getCurrentUser();
        AccountStatus status = user != null ? user.getRegistrationState() : null;
        // Falls back to the saved profile's status when no user or state has been fetched; that
        // value is used as is.
        if (status == null) {
            status = FeidApplication.getInstance().getConfigManager().getConfig().getAccountStatus();
        }
        return new DeviceStatus(status);
    }
}
