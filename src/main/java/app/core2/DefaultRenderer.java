package app.core2;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws the clusters of a {@link ClusterManager2}: one marker per cluster that is big enough, one
 * marker per item otherwise, all in the manager's marker collection.
 */
public class DefaultRenderer<T extends MapMarker> implements TypedMessageBound<T> {

    /** Clusters with fewer items than this are drawn as their single items. */
    private static final int MIN_CLUSTER_SIZE = 4;

    protected final Context context;
    protected final GoogleMap map;
    private final ClusterManager2<T> clusterManager;
    /**
     * Both maps are cleared and refilled on every change, so they only hold markers that are drawn
     * now.
     */
    private final Map<Marker, Cluster<T>> markerToCluster = new HashMap<>();
    private final Map<Marker, T> markerToItem = new HashMap<>();
    private ClusterManager2.ClusterClickListener<T> clusterClickListener;
    private ClusterManager2.ClusterItemListener<T> clusterItemListener;
    private GoogleMap.OnMarkerClickListener onMarkerClickListener;
    private GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener;

    public DefaultRenderer(Context context, GoogleMap map, ClusterManager2<T> clusterManager) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
    }

    /** Starts receiving marker clicks from the manager's marker collection. */
    public void onAdd() {
        // The collection calls back onMarkerClick through this hook.
        clusterManager.getMarkerCollection().setInfoContentsAdapter(this::onMarkerClick);
        // Forwarded only while a listener is set; otherwise the event is dropped.
        clusterManager.getMarkerCollection().setInfoWindowAdapter(marker -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
    }

    /** Stops receiving marker clicks. */
    public void onRemove() {
        // Clearing both hooks stops clicks from reaching this renderer after removal.
        clusterManager.getMarkerCollection().setInfoContentsAdapter(null);
        clusterManager.getMarkerCollection().setInfoWindowAdapter(null);
    }

    /** Replaces every drawn marker by the markers of the given clusters. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        InfoWindowManager.AdapterGroup markers = clusterManager.getMarkerCollection();
        // Old markers and both lookup maps are cleared first, so a click never maps to a stale
        // cluster or item.
        markers.clearMarkers();
        markerToCluster.clear();
        markerToItem.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                // The hook runs before the add, so a subclass's changes land on the added marker.
                onBeforeClusterRendered(cluster, options);
                markerToCluster.put(markers.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    // A null title or snippet is left unset rather than passed on.
                    if (item.getTitle() != null) {
                        options.title(item.getTitle());
                    }
                    if (item.getSnippet() != null) {
                        options.snippet(item.getSnippet());
                    }
                    onBeforeClusterItemRendered(item, options);
                    markerToItem.put(markers.addMarker(options), item);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        // With a minimum of 4, a cluster of 3 is drawn as three item markers.
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** Lets a subclass change the options of an item's marker before it is added. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Lets a subclass change the options of a cluster's marker before it is added. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    private boolean onMarkerClick(Marker marker) {
        // A general marker listener that returns true consumes the click before any cluster
        // handling.
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        Cluster<T> cluster = markerToCluster.get(marker);
        // Only a listener of the handler subtype is called; any other listener lets the click fall
        // through.
        if (cluster != null && clusterClickListener instanceof ClusterManager2.ClusterClickHandler) {
            ((ClusterManager2.ClusterClickHandler<T>) clusterClickListener).onClusterClick(cluster);
            // A handled cluster click always counts as consumed.
            return true;
        }
        T item = markerToItem.get(marker);
        if (item != null && clusterItemListener instanceof ClusterManager2.ClusterItemClickListener) {
            // The item listener's answer decides whether the click is consumed.
            return ((ClusterManager2.ClusterItemClickListener<T>) clusterItemListener).onClusterItemClick(item);
        }
        // False leaves the click unconsumed.
        return false;
    }

    public void setClusterClickListener(ClusterManager2.ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setClusterItemListener(ClusterManager2.ClusterItemListener<T> listener) {
        this.clusterItemListener = listener;
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }
}
