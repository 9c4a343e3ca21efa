package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AccountStatus;
import app.core2.Callback;
import app.core2.DeviceStatus;
import app.core2.RegistrationHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Watches the account's state while the QR code screen waits for an agent: on each update the
 * server notifies, the user info is fetched again and the listener told; getResult() gives the
 * state last fetched (the stored profile's until then).
 */
public class StatusService {
    private final Map<Callback, Callback> subscriptions = Collections.synchronizedMap(new HashMap<>());

    public void register(final Callback callback) {
        Callback subscription = new Callback() {
            @Override
            public void onSuccess(String eventName) {
                FeidApplication.getInstance().getEidServiceClient().setUserInfoCallback(callback);
            }
        };
        subscriptions.put(callback, subscription);
        FeidApplication.getInstance().getEventBus().subscribe(subscription);
    }

    /** Ends what register started for the callback. */
    public void unregister(Callback callback) {
        FeidApplication.getInstance().getEventBus().unsubscribe(subscriptions.remove(callback));
    }

    public DeviceStatus getResult() {
        RegistrationHolder user = FeidApplication.getInstance().getEidServiceClient().getCurrentUser();
        AccountStatus status = user != null ? user.getRegistrationState() : null;
        if (status == null) {
            status = FeidApplication.getInstance().getConfigManager().getConfig().getAccountStatus();
        }
        return new DeviceStatus(status);
    }
}
