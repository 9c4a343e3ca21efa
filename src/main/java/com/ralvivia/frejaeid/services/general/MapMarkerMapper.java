package com.ralvivia.frejaeid.services.general;

import android.location.Location;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core2.ClusterItemAdapter;
import app.core2.Geolocation;
import app.core2.Place;
import app.core2.PostalAddress;

/** Turns the agents' addresses from the server into places, and places into map markers. */
public class MapMarkerMapper {

    public List<Place> toPlaces(List<PostalAddress> addresses) {
        List<Place> places = new ArrayList<>();
        if (addresses != null) {
            for (PostalAddress address : addresses) {
                // A distance of -1 marks an unknown distance.
                places.add(toPlace(address, -1));
            }
        }
        return places;
    }

    /** The places ordered by distance from the position, nearest first. */
    public List<Place> toPlacesNear(double latitude, double longitude, List<PostalAddress> addresses) {
        List<Place> places = new ArrayList<>();
        if (addresses != null) {
            for (PostalAddress address : addresses) {
                Geolocation at = address.getGeolocation();
                float[] result = new float[1];
                if (at != null) {
                    // result[0] receives the distance in metres.
                    Location.distanceBetween(latitude, longitude, at.getLatitude(), at.getLongitude(), result);
                }
                places.add(toPlace(address, at != null ? result[0] : -1));
            }
        }
        // The sort is stable, so places at equal distance keep the server's order.
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                // Places with an unknown, negative distance sort after every known one and keep
                // their order among themselves.
                if ((a.getDistance() < 0) != (b.getDistance() < 0)) {
                    return a.getDistance() < 0 ? 1 : -1;
                }
                return Double.compare(a.getDistance(), b.getDistance());
            }
        });
        return places;
    }

    private Place toPlace(PostalAddress address, double distance) {
        Geolocation at = address.getGeolocation();
        return new Place(address.getFriendlyName(), address.getAddress(), address.getCity(),
                at != null ? at.getLatitude() : 0, at != null ? at.getLongitude() : 0, distance);
    }

    /** A marker for the place, titled with its name and address. */
    public MarkerOptions getOptions(ClusterItemAdapter item) {
        return new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
    }
}
