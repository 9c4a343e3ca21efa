/*
 * Routes Google Maps marker callbacks to groups of markers. Each AdapterGroup adds markers through
 * the shared GoogleMap and records itself in infoWindowByMarker. The manager implements the map's
 * click listeners and info-window adapter: it looks the marker up in that map and forwards the
 * call to the listener set on the marker's group. A marker not created through a group, or whose
 * group has no matching listener, gets the map's default behaviour.
 */
package app.core2;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InfoWindowManager implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.InfoWindowAdapter {
    private final GoogleMap googleMap;
    /**
     * Maps each marker to the group that owns it. addMarker, removeMarker and clearMarkers keep it
     * in step with each group's own markers set.
     */
    private final Map<Marker, AdapterGroup> infoWindowByMarker = new HashMap();

    /**
     * A set of markers that share one marker-click listener and one info-window-click listener,
     * held in the fields named infoContentsAdapter and infoWindowAdapter.
     */
    public class AdapterGroup {
        private final Set<Marker> markers = new HashSet();
        private GoogleMap.OnInfoWindowClickListener infoWindowAdapter;
        private GoogleMap.OnMarkerClickListener infoContentsAdapter;

        /**
         * Returns null for every group, so the manager's getInfoWindow and getInfoContents always
         * return null and the map draws its default window.
         */
        public static GoogleMap.InfoWindowAdapter getDefaultAdapter(AdapterGroup group) {
            return null;
        }
        public static GoogleMap.OnInfoWindowClickListener getInfoWindowAdapter(AdapterGroup group) {return group.infoWindowAdapter; }
        public static GoogleMap.OnMarkerClickListener getInfoContentsAdapter(AdapterGroup group){ return group.infoContentsAdapter;}

        public Marker addMarker(MarkerOptions markerOptions) {
            // The marker is first created on the map, then recorded both in this group and in the
            // manager's lookup, so callbacks for it reach this group.
            Marker marker = InfoWindowManager.getGoogleMap(InfoWindowManager.this).addMarker(markerOptions);
            this.markers.add(marker);
            InfoWindowManager.getInfoWindowByMarker(InfoWindowManager.this).put(marker, this);
            return marker;
        }

        public void clearMarkers() {
            // Each marker is removed from the map and from the lookup inside the loop; the local
            // set is cleared only afterwards, so it is not modified while being iterated.
            for (Marker marker : this.markers) {
                marker.remove();
                InfoWindowManager.getInfoWindowByMarker(InfoWindowManager.this).remove(marker);
            }
            this.markers.clear();
        }

        public boolean removeMarker(Marker marker) {
            // Only a marker owned by this group is removed; for any other marker this returns
            // false and the marker stays on the map.
            if (this.markers.remove(marker)) {
                InfoWindowManager.getInfoWindowByMarker(InfoWindowManager.this).remove(marker);
                marker.remove();
                return true;
            }
            return false;
        }

        public void setInfoWindowAdapter(GoogleMap.OnInfoWindowClickListener adapter) {
            this.infoWindowAdapter = adapter;
        }

        public void setInfoContentsAdapter(GoogleMap.OnMarkerClickListener adapter) {
            this.infoContentsAdapter = adapter;
        }
    }

    public InfoWindowManager(GoogleMap googleMap) {
        new HashMap<>();
        this.googleMap = googleMap;
    }

    public static GoogleMap getGoogleMap(InfoWindowManager manager) {return manager.googleMap;}
    public static Map getInfoWindowByMarker(InfoWindowManager manager) {return manager.infoWindowByMarker;}

    @Override
    public View getInfoWindow(Marker marker) {
        AdapterGroup group = this.infoWindowByMarker.get(marker);
        if (group == null || AdapterGroup.getDefaultAdapter(group) == null) {
            return null;
        }
        return AdapterGroup.getDefaultAdapter(group).getInfoWindow(marker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        AdapterGroup group = this.infoWindowByMarker.get(marker);
        // Returning false, whether for an unknown marker or a group with no click listener, leaves
        // the map to its default marker-click handling.
        if (group == null || AdapterGroup.getInfoContentsAdapter(group) == null) {
            return false;
        }
        return AdapterGroup.getInfoContentsAdapter(group).onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // With no group or no info-window listener, the click is dropped.
        AdapterGroup group = this.infoWindowByMarker.get(marker);
        if (group != null && AdapterGroup.getInfoWindowAdapter(group) != null) {
            AdapterGroup.getInfoWindowAdapter(group).onInfoWindowClick(marker);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        AdapterGroup group = this.infoWindowByMarker.get(marker);
        if (group == null || AdapterGroup.getDefaultAdapter(group) == null) {
            return null;
        }
        return AdapterGroup.getDefaultAdapter(group).getInfoContents(marker);
    }

    /**
     * Removes the marker from its owning group, from the lookup and from the map; returns true
     * only when a group owned it, and false for an unknown marker.
     */
    public boolean hasAdapterFor(Marker marker) {
        AdapterGroup group = this.infoWindowByMarker.get(marker);
        return group != null && group.removeMarker(marker);
    }
}
