package core;

import android.location.LocationListener;
import android.os.Bundle;

/** A location listener whose callbacks other than onLocationChanged do nothing. */
public abstract class BaseLocationListener implements LocationListener {

    /**
     * Empty overrides, so subclasses need only onLocationChanged; on older Android these methods
     * have no default bodies.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
