package app.core2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

/** Fetches original source data that an earlier load wrote to the disk cache. */
public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    private final List<Key> cacheKeys;
    private final DecodeHelper<?> helper;
    private final FetcherReadyCallback cb;
    /**
     * Starts at -1 so that the first increment reads key 0.
     */
    private int sourceIdIndex = -1;
    private Key sourceKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;

    public DataCacheGenerator(DecodeHelper<?> helper, FetcherReadyCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DataCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, FetcherReadyCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public boolean startNext() {
        // Steps through the cache keys until one has a cached file with loaders left to try.
        // Within that file, loaders are tried in order from modelLoaderIndex.
        while (modelLoaders == null || modelLoaderIndex >= modelLoaders.size()) {
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }
            Key sourceId = cacheKeys.get(sourceIdIndex);
            // The key pairs the source key with the request signature, so a changed signature
            // misses the cache.
            cacheFile = helper.getDiskCache().get(new DataCacheKey(sourceId, helper.getSignature()));
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }
        // Cleared first so that cancel never reaches a fetcher from an earlier attempt.
        loadData = null;
        boolean started = false;
        while (!started && modelLoaderIndex < modelLoaders.size()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // A loader is skipped when its data class has no load path to the requested resource.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        // Returns false once the current file's remaining loaders have all been tried. The next
        // call then moves on to later keys.
        return started;
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The source key is also passed as the attempted key.
        cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        cb.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
