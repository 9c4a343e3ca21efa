package app.core2;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class SettingsClientImpl extends com.google.android.gms.common.api.c<Object> implements SettingsClient {

    /**
     * Private constructor; instances are obtained only through create.
     */
    private SettingsClientImpl(Context context) {
        super(context, LocationServices.API, null, new com.google.android.gms.common.api.internal.a());
    }

    public static SettingsClient create(Context context) {
        return new SettingsClientImpl(context);
    }

    /**
     * Builds a pending task from the request and a(), passes it to c(), and returns that same task
     * to the caller.
     */
    public final com.google.android.gms.common.api.e<Status> checkSettings(LocationSettingsRequest locationSettingsRequest) {
        PendingSettingsTask pendingSettingsTask = new PendingSettingsTask(locationSettingsRequest, a());
        c(pendingSettingsTask);
        return pendingSettingsTask;
    }
}
