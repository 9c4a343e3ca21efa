/*
 * Groups map markers into clusters off the main thread and hands the result to a renderer. Items
 * go into a cached clustering algorithm under the write side of clusterLock. recalculate starts a
 * ClusterTask on the AsyncTask thread pool, which reads buckets for the current zoom under the
 * read side; onPostExecute then passes them to the renderer on the main thread. Camera-idle events
 * trigger a recalculation only when the zoom differs from the last one seen. Marker and
 * info-window clicks are forwarded to the shared InfoWindowManager.
 */
package app.core2;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ClusterManager2<T extends MapMarker> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    private ClusterClickListener<T> clusterClickListener;
    /**
     * Guards algorithm, with addItem as writer and ClusterTask as reader, so adding items while a
     * background clustering runs waits instead of racing.
     */
    private final ReadWriteLock clusterLock;
    private BucketSet<T> algorithm;
    private TypedMessageBound<T> renderer;
    /**
     * Serialises recalculate so two callers cannot both cancel and replace clusterTask at once.
     */
    private final ReadWriteLock recomputeLock;
    private GoogleMap map;
    /**
     * Camera position stored at the last zoom-triggered recalculation; null until the first idle
     * event.
     */
    private CameraPosition lastCameraPosition;
    private final InfoWindowManager.AdapterGroup markerCollection;
    private final InfoWindowManager.AdapterGroup polygonCollection;
    private ClusterItemListener<T> clusterItemListener;
    private final InfoWindowManager markerManager;
    private ClusterTask clusterTask;

    public interface ClusterClickListener<T extends MapMarker> {
    }

    public interface ClusterItemClickListener<T extends MapMarker> {
        boolean onClusterItemClick(T t);
    }

    public interface ClusterClickHandler<T extends MapMarker> {
        void onClusterClick(Cluster<T> cluster);
    }

    public interface ClusterItemListener<T extends MapMarker> {
    }

    private class ClusterTask extends AsyncTask<Float, Void, Set<Cluster<T>>> {
        private ClusterTask() {
        }

        @Override
        public Set<Cluster<T>> doInBackground(Float... params) {
            ClusterManager2.this.clusterLock.readLock().lock();
            try {
                // Buckets are computed for the zoom captured when the task was started, not the
                // map's zoom at this moment.
                Set bucketsFor = ClusterManager2.this.algorithm.getBucketsFor(params[0].floatValue());
                return bucketsFor;
            } finally {
                ClusterManager2.this.clusterLock.readLock().unlock();
            }
        }

        /**
         * AsyncTask runs this on the main thread and skips it for a cancelled task, so the result
         * of a task replaced by recalculate is never rendered.
         */
        @Override
        public void onPostExecute(Set<Cluster<T>> clusters) {
            ((DefaultRenderer) ClusterManager2.this.renderer).onClustersChanged(clusters);
        }
    }

    public ClusterManager2(Context context, GoogleMap map) {
        this(context, map, new InfoWindowManager(map));
    }

    /**
     * Both collections are created on the given InfoWindowManager. The default renderer is added
     * last, after the algorithm and the first task exist.
     */
    private ClusterManager2(Context context, GoogleMap map, InfoWindowManager markerManager) {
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
            // Cancelling drops the previous task's result. A fresh task is needed because an
            // AsyncTask can be executed only once.
            this.clusterTask.cancel(true);
            this.clusterTask = new ClusterTask();
            this.clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{Float.valueOf(this.map.getCameraPosition().zoom)});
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
     * Order matters here. The old renderer loses its listeners and both collections are cleared
     * before onRemove. The new renderer is added before listeners are reattached, and recalculate
     * then draws the current clusters with it. The casts require the new renderer to be a
     * DefaultRenderer.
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
    public boolean onMarkerClick(Marker marker) {
        return this.markerManager.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        this.markerManager.onInfoWindowClick(marker);
    }

    @Override
    public void onCameraIdle() {
        if (this.renderer instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) this.renderer).onCameraIdle();
        }
        CameraPosition position = this.map.getCameraPosition();
        // The first idle event, or a zoom change, recomputes clusters. Pans at the same zoom reach
        // only the renderer's own idle handling above.
        if (this.lastCameraPosition == null || this.lastCameraPosition.zoom != position.zoom) {
            this.lastCameraPosition = this.map.getCameraPosition();
            recalculate();
        }
    }
}
