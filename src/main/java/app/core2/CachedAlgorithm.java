package app.core2;

import com.google.maps.android.clustering.Cluster;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Keeps the clusters computed by a wrapped algorithm per whole zoom level until an item is added. */
public class CachedAlgorithm<T extends MapMarker> implements BucketSet<T> {

    private final ClusterAlgorithm<T> algorithm;
    /**
     * Keys are whole zoom levels. All reads and writes hold the lock on this map.
     */
    private final Map<Integer, Set<? extends Cluster<T>>> cache = new HashMap<>();

    public CachedAlgorithm(ClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public Set<? extends Cluster<T>> getBucketsFor(double zoom) {
        // Truncates toward zero, so 3.9 and 3.1 share level 3, and -0.5 becomes 0.
        int discreteZoom = (int) zoom;
        synchronized (cache) {
            Set<? extends Cluster<T>> clusters = cache.get(discreteZoom);
            if (clusters == null) {
                clusters = algorithm.getClusters(discreteZoom);
                // The same set goes to every later caller at this level.
                cache.put(discreteZoom, clusters);
            }
            return clusters;
        }
    }

    @Override
    public void add(T t) {
        // Holding the same lock as the reads means no read returns clusters computed before this
        // item was added.
        synchronized (cache) {
            algorithm.addItem(t);
            // Every level is cleared, since one new item can change the clusters at any zoom.
            cache.clear();
        }
    }
}
