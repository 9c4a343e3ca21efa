package core;

import app.core2.AccountStatus;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.DeviceStatus;
import app.core2.UserProfile;
import common.ApiRequests;

/** Tells its subscribers when the device's status changes, and keeps the latest status. */
public class StatusNotifier extends ApiRequests {
    private DeviceStatus latestStatus;

    public void subscribe(Callback callback) {
        listen(ApiEvent.NOTIFY_MOBILE_FOR_EVENT_UPDATE, callback);
    }

    public void setLatestStatus(AccountStatus status) {
        latestStatus = new DeviceStatus(status);
    }

    /** The latest status, or null before the first report. */
    public DeviceStatus getLatestStatus() {
        Object payload = lastPayload(ApiEvent.GET_USER_INFO);
        if (payload instanceof UserProfile) {
            latestStatus = new DeviceStatus(((UserProfile) payload).getAccountStatus());
        }
        return latestStatus;
    }
}
