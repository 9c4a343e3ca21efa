package app.core2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Tells whether Play services can be used on this device, and how the user can fix it if not. */
public class ServiceAvailability {

    /** The Play services version this app is built against. */
    public static final int VERSION_CODE = 12451000;

    /** 0 when Play services can be used, else a ConnectionResult error code. */
    public int getErrorCode(Context context) {
        return resolveErrorCode(context, VERSION_CODE);
    }

    /** Same as {@link #getErrorCode}. */
    public int checkGooglePlayServices(Context context) {
        return getErrorCode(context);
    }

    public int resolveErrorCode(Context context, int minVersion) {
        return PlayServicesUtil.getPlayServicesStatus(context, minVersion);
    }

    /** An intent that lets the user fix the error (install, update or enable), or null. */
    public Intent getResolutionIntent(Context context, int errorCode, String trackingSource) {
        return GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(context, errorCode, trackingSource);
    }
}
