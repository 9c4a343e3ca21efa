package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.maps.android.clustering.Cluster;

import java.util.Set;

import org.junit.Test;

/** The agents map's clustering, built as ClusterManager2 builds it: a cache over the grid algorithm. */
public class ClusterManagerTest {

    private static ClusterItemAdapter agent(String name, double lat, double lng) {
        return new ClusterItemAdapter(new Place(name, name + " street", "City", lat, lng, -1));
    }

    private static Cluster<ClusterItemAdapter> clusterOf(Set<? extends Cluster<ClusterItemAdapter>> clusters,
                                                         ClusterItemAdapter item) {
        for (Cluster<ClusterItemAdapter> c : clusters) {
            if (c.getItems().contains(item)) {
                return c;
            }
        }
        // Fails the test instead of returning null, because every added item must be in some
        // cluster.
        throw new AssertionError("item in no cluster: " + item.getTitle());
    }

    @Test
    public void nearbyAgentsShareAClusterAndAFarOneStandsAlone() {
        CachedAlgorithm<ClusterItemAdapter> algorithm = new CachedAlgorithm<>(new ClusterManager<>());
        ClusterItemAdapter a = agent("a", 59.3293, 18.0686);
        ClusterItemAdapter b = agent("b", 59.3300, 18.0700);
        ClusterItemAdapter far = agent("far", 57.7089, 11.9746);
        algorithm.add(a);
        algorithm.add(b);
        algorithm.add(far);

        Set<? extends Cluster<ClusterItemAdapter>> clusters = algorithm.getBucketsFor(10f);

        // a and b are about 0.0014 degrees apart and far is over 6 degrees away, so exactly two
        // clusters are expected.
        assertEquals(2, clusters.size());
        assertEquals(2, clusterOf(clusters, a).getSize());
        assertTrue(clusterOf(clusters, a).getItems().contains(b));
        assertEquals(1, clusterOf(clusters, far).getSize());
    }

    @Test
    public void addingAnAgentRefreshesTheCachedZoomLevel() {
        CachedAlgorithm<ClusterItemAdapter> algorithm = new CachedAlgorithm<>(new ClusterManager<>());
        ClusterItemAdapter a = agent("a", 59.3293, 18.0686);
        algorithm.add(a);
        assertEquals(1, clusterOf(algorithm.getBucketsFor(10f), a).getSize());

        algorithm.add(agent("b", 59.3300, 18.0700));

        // Queried again after add. Had the earlier cached result been returned, a would still be
        // alone.
        assertEquals(2, clusterOf(algorithm.getBucketsFor(10.5f), a).getSize());
    }

    @Test
    public void anItemFoundByTwoCentresStaysWithTheNearerOne() {
        // At zoom 10 the search square is about 0.137 degrees of longitude wide. In each group the
        // middle item lies in both centres' squares; it is nearer the later centre in the first
        // group and nearer the earlier one in the second.
        ClusterManager<ClusterItemAdapter> algorithm = new ClusterManager<>();
        ClusterItemAdapter moverCentre = agent("m1", 0, 0);
        ClusterItemAdapter mover = agent("m2", 0, 0.06);
        ClusterItemAdapter moverTarget = agent("m3", 0, 0.10);
        ClusterItemAdapter stayerCentre = agent("s1", 0, 10);
        ClusterItemAdapter stayer = agent("s2", 0, 10.04);
        ClusterItemAdapter stayerOther = agent("s3", 0, 10.10);
        for (ClusterItemAdapter item : new ClusterItemAdapter[] {
                moverCentre, mover, moverTarget, stayerCentre, stayer, stayerOther}) {
            algorithm.addItem(item);
        }

        // Centres m1 and m3 are 0.10 apart and s1 and s3 are 0.10 apart, both beyond the
        // half-width of about 0.068, so each of them becomes a centre.
        Set<? extends Cluster<ClusterItemAdapter>> clusters = algorithm.getClusters(10);

        assertTrue(clusterOf(clusters, mover).getItems().contains(moverTarget));
        // m2 is 0.06 from m1 but 0.04 from m3, so it moves to m3 and leaves m1 alone.
        assertEquals(1, clusterOf(clusters, moverCentre).getSize());
        assertTrue(clusterOf(clusters, stayer).getItems().contains(stayerCentre));
        // s2 is 0.04 from s1 but 0.06 from s3, so it stays with s1 and leaves s3 alone.
        assertEquals(1, clusterOf(clusters, stayerOther).getSize());
    }
}
