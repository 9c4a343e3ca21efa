package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.Callback;
import app.core2.DeviceStatus;
import app.core2.RegistrationHolder;

/**
 * Tells its subscribers when the server notifies a change of the device's state, and gives the
 * latest state known (from the last user info fetched).
 */
public class StatusNotifier {

    public void subscribe(Callback callback) {
        // Each call adds another subscriber to the app's event bus.
        FeidApplication.getInstance().getEventBus().subscribe(callback);
    }

    /** The latest status, or null before the first user info arrived. */
    public DeviceStatus getLatestStatus() {
        RegistrationHolder user = FeidApplication.getInstance().getEidServiceClient().getCurrentUser();
        // Null when there is no current user or it has no registration state; a new DeviceStatus
        // is made on each call.
        return user != null && user.getRegistrationState() != null ? new DeviceStatus(user.getRegistrationState()) : null;
    }
}
