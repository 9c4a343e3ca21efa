package app.core2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/** Told by a load job when its resource is ready or the load failed. */
public interface ResourceCallback {
    /**
     * dataSource tells where the loaded resource came from, such as memory or disk.
     */
    void onResourceReady(SizedResource<?> resource, DataSource dataSource);

    void onLoadFailed(GlideException e);
}
