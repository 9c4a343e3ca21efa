package app.core2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;

/** Checks whether the device's location settings meet a request. */
public interface SettingsClient {

    /** Completes with the status of the check: success, or what the user must change. */
    PendingResult<Status> checkSettings(LocationSettingsRequest request);
}
