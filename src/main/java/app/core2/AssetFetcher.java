/*
 * Adapts an asset-backed value to Glide's fetcher contract, with subclasses supplying how to open
 * and close it. loadData opens the value synchronously from the stored AssetManager and path and
 * passes it to the callback. The value is kept so cleanup can later hand the same object to
 * close2. Data is always reported as LOCAL.
 */
package app.core2;

import android.content.res.AssetManager;

import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;

public abstract class AssetFetcher<T> implements DataFetcher<T> {
    private T cachedValue;
    private final AssetManager assets;
    private final String path;

    public abstract T openResource(AssetManager manager, String path) throws IOException;

    public abstract void close2(T data) throws IOException;
    
    public AssetFetcher(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            cachedValue = openResource(assets, path);
        } catch (IOException exception) {
            callback.onLoadFailed(exception);
            return;
        }
        callback.onDataReady(cachedValue);
    }

    @Override
    public void cleanup() {
        // Skips closing when no value is held, for example when the first open failed.
        if (cachedValue == null) {
            return;
        }
        try {
            close2(cachedValue);
        } catch (IOException e) {
            // close failure is ignored
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
