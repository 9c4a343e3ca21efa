package app.core2;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Adapts this package's lifecycle and tree-node types to the ones Glide's RequestManager takes. */
public final class GlideLifecycles {
    private GlideLifecycles() {
    }

    /** Glide's lifecycle over a {@link ConnectivityMonitorFactory}: stop() is start, release() stop, reset() destroy. */
    public static com.bumptech.glide.manager.Lifecycle lifecycle(final ConnectivityMonitorFactory source) {
        return new com.bumptech.glide.manager.Lifecycle() {
            // Each Glide listener maps to the adapter made for it, so removeListener can
            // unregister that same object from source.
            private final Map<LifecycleListener, Lifecycle> observers = new WeakHashMap<>();

            @Override
            public void addListener(final LifecycleListener listener) {
                Lifecycle observer = new Lifecycle() {
                    @Override
                    public void reset() {
                        listener.onDestroy();
                    }

                    @Override
                    public void stop() {
                        listener.onStart();
                    }

                    @Override
                    public void release() {
                        listener.onStop();
                    }
                };
                // The map is guarded by its own lock, and source is called outside that lock.
                synchronized (observers) {
                    observers.put(listener, observer);
                }
                source.addObserver(observer);
            }

            @Override
            public void removeListener(LifecycleListener listener) {
                Lifecycle observer;
                synchronized (observers) {
                    observer = observers.remove(listener);
                }
                // Removing a listener that was never added does nothing.
                if (observer != null) {
                    source.removeObserver(observer);
                }
            }
        };
    }

    /** The node itself when it is one of Glide's tree nodes, else a node with no descendants. */
    public static RequestManagerTreeNode treeNode(Marker2 node) {
        if (node instanceof RequestManagerTreeNode) {
            return (RequestManagerTreeNode) node;
        }
        // Any other node reports no descendants, so Glide finds no child request managers under
        // it.
        return new RequestManagerTreeNode() {
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        };
    }
}
