package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AccountStatus;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.DeviceStatus;
import app.core2.RegistrationHolder;
import common.ApiRequests;

/**
 * Tells its listeners when the server reports the account's state, and keeps the last state
 * reported (the stored profile's until the first report).
 */
public class StatusService extends ApiRequests {

    public void register(Callback callback) {
        listen(ApiEvent.GET_USER_INFO, callback);
    }

    public DeviceStatus getResult() {
        Object answer = lastPayload(ApiEvent.GET_USER_INFO);
        AccountStatus status = answer instanceof RegistrationHolder ? ((RegistrationHolder) answer).getRegistrationState() : null;
        if (status == null) {
            status = FeidApplication.getInstance().getConfigManager().getConfig().getAccountStatus();
        }
        return new DeviceStatus(status);
    }
}
