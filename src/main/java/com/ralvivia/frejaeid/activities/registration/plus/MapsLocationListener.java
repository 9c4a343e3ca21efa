/*
 * Takes each location fix from the base listener and passes it to the MapsActivity given at
 * construction, first storing it as that activity's current location and then asking the activity
 * to update.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import core.BaseLocationListener;

public class MapsLocationListener extends BaseLocationListener {

    public final MapsActivity activity;

    public MapsLocationListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        MapsActivity.getTag();
        location.getLongitude();
        location.getLatitude();
        location.getProvider();

        MapsActivity.setCurrentLocation(activity, new LatLng(location.getLatitude(),
                location.getLongitude()));

        // The value is read back through the getter, so the update uses exactly what
        // setCurrentLocation just stored.
        MapsActivity.updateLocation(activity, MapsActivity.getCurrentLocation(activity));
    }
}
