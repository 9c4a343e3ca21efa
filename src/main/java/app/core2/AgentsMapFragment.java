/*
 * Shows a list of places on a map, groups nearby ones into clusters and marks one selected
 * position. onViewCreated adds a child map fragment and requests the map asynchronously.
 * onMapReady stores the map and signals the host activity. showItems and the renderer dereference
 * googleMap, so they only work after that. showItems stores the places, builds a cluster manager
 * that handles the map's camera, marker and info-window events, and then calls showSelectedMarker.
 * focusOn reuses the same selection path once places have been shown.
 */
package app.core2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.ralvivia.frejaeid.activities.registration.plus.MapsActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.MapMarkerMapper;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.List;

public class AgentsMapFragment extends Fragment implements OnMapReadyCallback,
        ClusterManager.OnClusterItemClickListener<ClusterItemAdapter>,
        ClusterManager.OnClusterClickListener<ClusterItemAdapter> {

    private static final String TAG = AgentsMapFragment.class.getSimpleName();

    private SupportMapFragment mapFragment;

    private GoogleMap googleMap;
    /**
     * Rebuilt on every showItems call. ClusterRenderer's constructor reads it through
     * getClusterManager, so it must be assigned before the renderer is created.
     */
    private ClusterManager<ClusterItemAdapter> clusterManager;

    private final PermissionRequester settings = FeidApplication.getInstance().getPermissionChecker();
    private final MapMarkerMapper markerRepository = FeidApplication.getInstance().getMapMarkerMapper();

    /**
     * Fits the camera to the tapped cluster by growing the bounds to include every item's
     * position, then animating with 15 px of padding. Returning true consumes the click, so the
     * default marker handling does not run.
     */
    public boolean onClusterClick(Cluster<ClusterItemAdapter> cluster) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (ClusterItemAdapter item : cluster.getItems()) {
            builder.include(item.getPosition());
        }
        final LatLngBounds bounds = builder.build();

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
        return true;
    }

    public boolean onClusterItemClick(ClusterItemAdapter item) {
        // Not consumed, so the map shows the item's info window.
        return false;
    }

    public void showItems(final LatLng selectedPosition, final List<Place> items) {
        this.items = items;

        // The two permission names come from NativeBridge. A result of 0 counts as granted, and
        // the my-location layer is enabled when either permission is granted.
        boolean firstGranted = settings.checkPermission(getActivity(), NativeBridge.getString(22247)) == 0;
        boolean secondGranted = settings.checkPermission(getActivity(), NativeBridge.getString(22248)) == 0;

        boolean permissionsGranted = firstGranted || secondGranted;

        // A fresh manager is created per call, so items from an earlier manager are not carried
        // over to it.
        clusterManager = new ClusterManager<>(getActivity(), googleMap);

        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        // This must come after the clusterManager assignment, because the renderer's constructor
        // reads both googleMap and clusterManager.
        clusterManager.setRenderer(new ClusterRenderer());

        // As the camera-idle listener, the manager can recluster after zoom or pan changes.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setInfoWindowAdapter(new InfoWindowAdapter(getActivity()));
        googleMap.setOnInfoWindowClickListener(clusterManager);
        googleMap.setMyLocationEnabled(permissionsGranted);

        // With an empty list no items are clustered, and showSelectedMarker then takes its
        // fallback path.
        for (Place item : this.items) {
            final ClusterItemAdapter mItem = new ClusterItemAdapter(item);

            clusterManager.addItem(mItem);
        }

        showSelectedMarker(selectedPosition);
    }

    /**
     * Requires items to be set, since it iterates them; focusOn checks this before calling.
     */
    public void showSelectedMarker(final LatLng selectedPosition) {
        if (selectedPosition == null) {
            return;
        }

        // Look for a place lying exactly at the selected position
        ClusterItemAdapter marker = null;
        for (Place item : items) {
            // Coordinates are compared with exact double equality, so 59.33 and 59.3300001 do not
            // match, and the else branch runs instead.
            if (selectedPosition.latitude == item.getLatitude() && selectedPosition.longitude == item.getLongitude()) {
                marker = new ClusterItemAdapter(item);
                break;
            }
        }

        if(marker != null) {
            final MarkerOptions selectedMarker = markerRepository.getOptions(marker);
            final Marker m = googleMap.addMarker(selectedMarker);
            m.setRotation(0.0F);
            m.showInfoWindow();
        } else {
            // Fallback: adds a hue-0 default marker at the selected position, and also adds a
            // marker for the first place when the list is not empty.
            marker = items.isEmpty() ? null : new ClusterItemAdapter(items.get(0));
            final MarkerOptions centerMarker = new MarkerOptions();
            centerMarker.position(selectedPosition);
            centerMarker.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
            googleMap.addMarker(centerMarker).showInfoWindow();
            if (marker != null) {
                final MarkerOptions selectedMarker = markerRepository.getOptions(marker);
                final Marker m = googleMap.addMarker(selectedMarker);
                m.setRotation(0.0F);
                m.showInfoWindow();
            }
        }

        // The camera always centres on selectedPosition at zoom 15, whichever marker was added,
        // and any exception from the animation is discarded.
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedPosition, 15));
        } catch (Exception exception) {
            exception.getMessage();
        }
    }

    /**
     * Draws single places with the pin drawable and clusters with the inflated cluster layout.
     */
    private class ClusterRenderer extends DefaultClusterRenderer<ClusterItemAdapter> {
        private final IconGenerator iconGenerator;
        private final IconGenerator clusterIconGenerator;

        public ClusterRenderer() {
            super(AgentsMapFragment.this.getActivity(), AgentsMapFragment.getMap(AgentsMapFragment.this), AgentsMapFragment.getClusterManager(AgentsMapFragment.this));

            final FragmentActivity context = AgentsMapFragment.this.getActivity();
            iconGenerator = new IconGenerator(context);
            clusterIconGenerator = new IconGenerator(context);

            final ImageView view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.setImageResource(R.drawable.icon_maps_pin);
            iconGenerator.setContentView(view);
            // A null background drops the generator's default bubble frame, so only the pin image
            // shows.
            iconGenerator.setBackground(null);

            final LayoutInflater inflater = LayoutInflater.from(context);
            final View clusterView = inflater.inflate(R.layout.view_cluster_item, null);

            clusterIconGenerator.setContentView(clusterView);
            clusterIconGenerator.setBackground(null);
        }

        @Override
        public boolean shouldRenderAsCluster(Cluster<ClusterItemAdapter> cluster) {
            // Any group of two or more becomes a cluster; for example, two places at the same spot
            // show one cluster icon with "2".
            return cluster.getSize() >= 2;
        }

        @Override
        public void onBeforeClusterItemRendered(ClusterItemAdapter item, MarkerOptions markerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
        }

        @Override
        public void onBeforeClusterRendered(Cluster<ClusterItemAdapter> cluster, MarkerOptions markerOptions) {
            // The cluster's size is passed as the text of the cluster icon.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
        }
    }

    /**
     * Static accessors that ClusterRenderer's constructor uses to reach the enclosing fragment's
     * fields.
     */
    public static GoogleMap getMap(AgentsMapFragment fragment) {
        return fragment.googleMap;
    }

    public static ClusterManager getClusterManager(AgentsMapFragment fragment) {
        return fragment.clusterManager;
    }

    private List<Place> items;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The ready callback arrives later, on onMapReady, after the child fragment has been
        // attached.
        mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);

        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Puts the map fragment into the container view inflated by onCreateView.
        fragmentTransaction.replace(R.id.vettingInstruction_agentsMap, mapFragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_container, container, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        ((MapsActivity) getActivity()).onMapReady();
    }

    /**
     * Marks the position, or the place lying there, and moves the camera to it. Before the map is
     * ready, or before any places are shown, it does nothing.
     */
    public void focusOn(LatLng position) {
        if (googleMap != null && items != null) {
            showSelectedMarker(position);
        }
    }
}
