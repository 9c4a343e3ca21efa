/*
 * Groups map markers into clusters for a given zoom in one greedy distance pass. Each added marker
 * is wrapped with its position projected onto a unit square. The wrapper is stored both in an
 * insertion-ordered list and in a quadtree over that square, and both are guarded by the
 * quadtree's lock. getClusters walks the list, and each marker not yet visited searches a
 * zoom-sized box around itself. A marker alone in its box becomes its own one-item cluster;
 * otherwise it seeds a cluster that claims every found marker not already nearer to another seed.
 */
package app.core2;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;
import com.google.maps.android.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends MapMarker> implements ClusterAlgorithm<T> {

    /**
     * World width 1.0 puts every projected point in the square from 0 to 1 on both axes, which is
     * the area the quadtree covers.
     */
    private static final SphericalMercatorProjection zeroGridStrategy = new SphericalMercatorProjection(1.0);

    private final Collection<ClusterItemWrapper<T>> items;
    private final PointQuadTree<ClusterItemWrapper<T>> spatialIndex;

    public ClusterManager() {
        items = new ArrayList<>();
        spatialIndex = new PointQuadTree<>(0.00D, 1.00D, 0.00D, 1.00D);
    }

    @Override
    public void addItem(T item) {
        final ClusterItemWrapper<T> newItem = new ClusterItemWrapper<>(item);
        // Locks on the quadtree so the list and the index change together and getClusters never
        // sees one updated without the other.
        synchronized (this.spatialIndex) {
            this.items.add(newItem);
            this.spatialIndex.add(newItem);
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // Truncates, so zoom 3.9 clusters like zoom 3.
        final int discreteZoom = (int) zoom;

        // The box side in projected units halves with each zoom level; at zoom 3 it is 100 / 8 /
        // 256 = 0.048828125, so the box reaches 0.0244140625 each way from the marker.
        final double zoomSpecificSpan = 100.0D / Math.pow(2.0D, discreteZoom) / 256.0D;

        final Set<ClusterItemWrapper<T>> visitedCandidates = new HashSet<ClusterItemWrapper<T>>();
        final Set<Cluster<T>> results = new HashSet<Cluster<T>>();
        final Map<ClusterItemWrapper<T>, Double> distanceToCluster = new HashMap<ClusterItemWrapper<T>, Double>();
        final Map<ClusterItemWrapper<T>, StaticCluster<T>> itemToCluster = new HashMap<ClusterItemWrapper<T>, StaticCluster<T>>();

        synchronized (this.spatialIndex) {
            for (ClusterItemWrapper<T> candidate : this.items) {
                if (visitedCandidates.contains(candidate)) {
                    continue;
                }

                Point searchBounds = candidate.getPoint();

                double spanOffset = zoomSpecificSpan / 2.0D;

                Bounds bounds = new Bounds(
                        searchBounds.x - spanOffset,
                        searchBounds.x + spanOffset,
                        searchBounds.y - spanOffset,
                        searchBounds.y + spanOffset
                );

                Collection<ClusterItemWrapper<T>> clusterItems = this.spatialIndex.search(bounds);
                // Only the candidate itself was found, so the wrapper, already a one-item Cluster,
                // goes into the results with distance 0.
                if (clusterItems.size() == 1) {
                    results.add(candidate);
                    visitedCandidates.add(candidate);
                    distanceToCluster.put(candidate, 0.0D);
                } else {
                    // The new cluster sits at the seed marker's position, not at the mean of its
                    // members.
                    StaticCluster<T> cluster = new StaticCluster<T>(candidate.item.getPosition());
                    results.add(cluster);

                    for (ClusterItemWrapper<T> clusterItemWrapper : clusterItems) {
                        Double currentDistance = distanceToCluster.get(clusterItemWrapper);
                        Point clusterBounds = clusterItemWrapper.getPoint();
                        Point candidateBounds = candidate.getPoint();

                        double deltaX = clusterBounds.x - candidateBounds.x;
                        double deltaY = clusterBounds.y - candidateBounds.y;
                        // Squared distance is enough because the values are only compared, so no
                        // square root is taken.
                        double distance = deltaX * deltaX + deltaY * deltaY;

                        // an item already in a nearer cluster stays there, otherwise it moves to this one
                        if (currentDistance != null) {
                            if (currentDistance < distance) {
                                continue;
                            } else {
                                // The earlier cluster stays in the results even after losing this
                                // member.
                                itemToCluster.get(clusterItemWrapper).remove(clusterItemWrapper.item);
                            }
                        }

                        distanceToCluster.put(clusterItemWrapper, distance);
                        cluster.add(clusterItemWrapper.item);
                        itemToCluster.put(clusterItemWrapper, cluster);
                    }

                    // Every found marker, whether it moved or not, is marked visited so that none
                    // of them seeds a cluster later.
                    visitedCandidates.addAll(clusterItems);
                }
            }
        }

        return results;
    }

    /**
     * Adapts a marker to both a quadtree item and a one-item Cluster; equals and hashCode use only
     * the wrapped marker, so the sets and maps in getClusters key on it.
     */
    private static class ClusterItemWrapper<T extends MapMarker> implements PointQuadTree.Item, Cluster<T> {

        private final T item;
        private final LatLng position;
        private final Point bounds;
        private Set<T> singleItemSet;

        private ClusterItemWrapper(MapMarker marker) {
            this.item = (T) marker;
            this.position = marker.getPosition();

            // Projected once here and reused by every search and distance calculation.
            this.bounds = ClusterManager.zeroGridStrategy.toPoint(this.position);

            this.singleItemSet = Collections.<T>singleton(this.item);
        }

        @Override
        public Point getPoint() {
            return this.bounds;
        }

        @Override
        public LatLng getPosition() {
            return this.position;
        }

        @Override
        public Collection<T> getItems() {
            return this.singleItemSet;
        }

        @Override
        public int getSize() {
            return 1;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ClusterItemWrapper)) {
                return false;
            }
            final ClusterItemWrapper other = (ClusterItemWrapper)obj;
            return other.item.equals(this.item);
        }

        @Override
        public int hashCode() {
            return this.item.hashCode();
        }
    }
}
