package com.ralvivia.frejaeid.services.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.ralvivia.frejaeid.general.FeidApplication;

/** The device's position, from the platform location service. */
public class LocationProvider {

    private LocationManager manager() {
        return (LocationManager) FeidApplication.getInstance().getAppContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isProviderEnabled(String provider) {
        LocationManager manager = manager();
        // A missing location service counts as disabled.
        return manager != null && manager.isProviderEnabled(provider);
    }

    /** Asks for one position fix from the network provider; the caller has checked the permission. */
    @SuppressLint("MissingPermission")
    public void requestLocation(LocationListener listener) {
        LocationManager manager = manager();
        if (manager != null) {
            // The fix arrives on the main thread. Without location permission the platform throws
            // SecurityException.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper());
        }
    }

    public void stopLocationUpdates(LocationListener listener) {
        LocationManager manager = manager();
        if (manager != null && listener != null) {
            // Also cancels a requested single fix that has not arrived yet.
            manager.removeUpdates(listener);
        }
    }
}
