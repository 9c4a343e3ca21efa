package app.core2;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds cluster items and a renderer. Clusters are recomputed on a pool thread whenever the camera
 * value checked in v changes.
 */
public class ClusterManager2<T extends ClusterItem> implements com.google.android.gms.maps.c.b, com.google.android.gms.maps.c.d,
        com.google.android.gms.maps.c.c_2 {
    private ClusterClickListener<T> clusterClickListener;
    /**
     * Guards algorithm. addItem takes the write lock and the background task the read lock, so an
     * add waits for a running computation.
     */
    private final ReadWriteLock clusterLock;
    private BucketSet<T> algorithm;
    private TypedMessageBound<T> renderer;
    /**
     * Only the write lock is used; it serializes replacing and starting clusterTask.
     */
    private final ReadWriteLock recomputeLock;
    private com.google.android.gms.maps.c map;
    private CameraPosition lastCameraPosition;
    private final InfoWindowManager.AdapterGroup markerCollection;
    private final InfoWindowManager.AdapterGroup polygonCollection;
    private ClusterItemListener<T> clusterItemListener;
    private final InfoWindowManager markerManager;
    private ClusterTask clusterTask;

    public interface ClusterClickListener<T extends ClusterItem> {
    }

    public interface ClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T t);
    }

    public interface ClusterClickHandler<T extends ClusterItem> {
        void onClusterClick(Cluster<T> cluster);
    }

    public interface ClusterItemListener<T extends ClusterItem> {
    }

    /**
     * doInBackground runs on a pool thread. onPostExecute runs on the main thread and hands the
     * result to the renderer.
     */
    private class ClusterTask extends AsyncTask<Float, Void, Set<Cluster<T>>> {
        private ClusterTask() {
        }

        @Override
        public Set<Cluster<T>> doInBackground(Float... params) {
            ClusterManager2.this.clusterLock.readLock().lock();
            try {
                Set bucketsFor = ClusterManager2.this.algorithm.getBucketsFor(params[0].floatValue());
                return bucketsFor;
            } finally {
                ClusterManager2.this.clusterLock.readLock().unlock();
            }
        }

        @Override
        public void onPostExecute(Set<Cluster<T>> clusters) {
            ((DefaultRenderer) ClusterManager2.this.renderer).onClustersChanged(clusters);
        }
    }

    public ClusterManager2(Context context, com.google.android.gms.maps.c map) {
        this(context, map, new InfoWindowManager(map));
    }

    private ClusterManager2(Context context, com.google.android.gms.maps.c map, InfoWindowManager markerManager) {
        this.clusterLock = new ReentrantReadWriteLock();
        this.recomputeLock = new ReentrantReadWriteLock();
        this.map = map;
        this.markerManager = markerManager;
        this.markerCollection = markerManager.new AdapterGroup();
        this.polygonCollection = markerManager.new AdapterGroup();
        DefaultRenderer<T> defaultRenderer = new DefaultRenderer<>(context, map, this);
        this.renderer = defaultRenderer;
        this.algorithm = new CachedAlgorithm(new ClusterManager());
        this.clusterTask = new ClusterTask();
        defaultRenderer.onAdd();
    }

    /**
     * Adding does not redraw anything; recalculate must be called afterwards.
     */
    public void addItem(T myItem) {
        this.clusterLock.writeLock().lock();
        try {
            this.algorithm.add(myItem);
        } finally {
            this.clusterLock.writeLock().unlock();
        }
    }

    public void recalculate() {
        this.recomputeLock.writeLock().lock();
        try {
            // A cancelled AsyncTask never reaches onPostExecute, so an outdated result cannot
            // overwrite a newer one.
            this.clusterTask.cancel(true);
            this.clusterTask = new ClusterTask();
            // THREAD_POOL_EXECUTOR keeps this task from queueing behind other AsyncTasks on the
            // default serial executor.
            this.clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{Float.valueOf(this.map.c().b)});
        } finally {
            this.recomputeLock.writeLock().unlock();
        }
    }

    public InfoWindowManager.AdapterGroup getMarkerCollection() {
        return this.markerCollection;
    }

    public InfoWindowManager.AdapterGroup getPolygonCollection() {
        return this.polygonCollection;
    }

    public InfoWindowManager getMarkerManager() {
        return this.markerManager;
    }

    public void setClusterClickListener(ClusterClickListener<T> clusterClickListener1) {
        this.clusterClickListener = clusterClickListener1;
        ((DefaultRenderer) this.renderer).setClusterClickListener(clusterClickListener1);
    }

    public void setClusterItemListener(ClusterItemListener<T> clusterItemListener1) {
        this.clusterItemListener = clusterItemListener1;
        ((DefaultRenderer) this.renderer).setClusterItemListener(clusterItemListener1);
    }

    /**
     * The old renderer is detached and both collections cleared before the new one is attached.
     * Listeners are then reapplied, and clusters are recomputed for the new renderer.
     */
    public void setRenderer(TypedMessageBound<T> view) {
        ((DefaultRenderer) this.renderer).setClusterClickListener(null);
        ((DefaultRenderer) this.renderer).setOnMarkerClickListener(null);
        this.markerCollection.clearMarkers();
        this.polygonCollection.clearMarkers();
        ((DefaultRenderer) this.renderer).onRemove();
        this.renderer = view;
        ((DefaultRenderer) view).onAdd();
        ((DefaultRenderer) this.renderer).setClusterClickListener(this.clusterClickListener);
        ((DefaultRenderer) this.renderer).setOnInfoWindowClickListener(null);
        ((DefaultRenderer) this.renderer).setOnMarkerClickListener(null);
        ((DefaultRenderer) this.renderer).setClusterItemListener(this.clusterItemListener);
        recalculate();
    }

    @Override
    public boolean b(com.google.android.gms.maps.model.c marker) {
        return this.markerManager.onMarkerClick(marker);
    }

    @Override
    public void c(com.google.android.gms.maps.model.c marker) {
        this.markerManager.onInfoWindowClick(marker);
    }

    @Override
    public void v() {
        // Forwards the callback first when the renderer implements it too.
        if (this.renderer instanceof com.google.android.gms.maps.c.b) {
            ((com.google.android.gms.maps.c.b) this.renderer).v();
        }
        CameraPosition position = this.map.c();
        // Recalculates on the first call and afterwards only when that field of the camera
        // position changes.
        if (this.lastCameraPosition == null || this.lastCameraPosition.b != position.b) {
            this.lastCameraPosition = this.map.c();
            recalculate();
        }
    }
}
