/*
 * Takes markers one at a time through add and returns the clusters for a given zoom level.
 */
package app.core2;

import com.google.maps.android.clustering.Cluster;

import java.util.Set;

public interface BucketSet<T extends MapMarker> {

    Set<? extends Cluster<T>> getBucketsFor(double zoom);

    void add(T t);
}
