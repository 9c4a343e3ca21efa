package app.core2;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/** A location-settings check run on the location client; it completes with the check's status. */
public final class PendingSettingsTask extends BaseImplementation.ApiMethodImpl<Status, zzaz> {

    private final LocationSettingsRequest request;

    public PendingSettingsTask(LocationSettingsRequest request, GoogleApiClient client) {
        super(LocationServices.API, client);
        this.request = request;
    }

    @Override
    protected void doExecute(zzaz client) throws RemoteException {
        // The holder passes the check's outcome on to this task. A success is reduced to its
        // Status, so callers never see the full settings result.
        client.zza(request, new BaseImplementation.ResultHolder<LocationSettingsResult>() {
            @Override
            public void setFailedResult(Status status) {
                PendingSettingsTask.this.setFailedResult(status);
            }

            @Override
            public void setResult(LocationSettingsResult result) {
                PendingSettingsTask.this.setResult(result.getStatus());
            }
        }, null);
    }

    @Override
    protected Status createFailedResult(Status status) {
        // A failure is returned as the given status itself, which has the same type as a success
        // result.
        return status;
    }
}
