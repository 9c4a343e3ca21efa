package app.core2;

import com.google.maps.android.clustering.Cluster;

import java.util.Set;

/** A clustering algorithm: items are added one by one and grouped into clusters for a zoom level. */
public interface ClusterAlgorithm<T extends MapMarker> {

    void addItem(T item);

    /**
     * Returns the grouping of all added items for the given zoom level.
     */
    Set<? extends Cluster<T>> getClusters(double zoom);
}
