package app.core2;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public final class SettingsClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements SettingsClient {

    /**
     * Private constructor; instances are obtained only through create.
     */
    private SettingsClientImpl(Context context) {
        super(context, LocationServices.API, null, new ApiExceptionMapper());
    }

    public static SettingsClient create(Context context) {
        return new SettingsClientImpl(context);
    }

    /**
     * Builds a pending task from the request and the API client, runs it as a read, and returns that same task
     * to the caller.
     */
    public final PendingResult<Status> checkSettings(LocationSettingsRequest locationSettingsRequest) {
        PendingSettingsTask pendingSettingsTask = new PendingSettingsTask(locationSettingsRequest, asGoogleApiClient());
        doRead(pendingSettingsTask);
        return pendingSettingsTask;
    }
}
