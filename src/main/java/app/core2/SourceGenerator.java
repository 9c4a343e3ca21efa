/*
 * Glide DataFetcherGenerator that loads from the model's original source and can write the raw
 * data to the disk cache before decoding. startNext tries each LoadData from the DecodeHelper in
 * turn. When onDataReady gets cacheable data, it stores the data and asks the callback to
 * reschedule. The next startNext encodes that data into the disk cache and reads it back through a
 * DataCacheGenerator that reports to this object. Data that is not cacheable goes straight to the
 * callback.
 */
package app.core2;

import android.util.Log;

import app.core.NativeBridge;

import java.util.Collections;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

public class SourceGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object>, DataFetcherGenerator.FetcherReadyCallback {
    private DataCacheGenerator sourceCacheGenerator;
    private Object dataToCache;
    private final DataFetcherGenerator.FetcherReadyCallback callback;
    private final DecodeHelper<?> helper;
    /**
     * Index of the next LoadData to try; it only grows, so each entry is tried at most once per
     * generator.
     */
    private int loadDataListIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private DataCacheKey cacheKey;

    @Override // app.core2.DataFetcherGenerator.FetcherReadyCallback
    public void onDataFetcherReady(com.bumptech.glide.load.Key sourceKey, Object obj, DataFetcher<?> dataFetcher, com.bumptech.glide.load.DataSource dataSource, com.bumptech.glide.load.Key attemptedKey) {
        // Results from the cache read are relabelled with the original fetcher's data source, and
        // sourceKey is passed as the attempted key as well.
        this.callback.onDataFetcherReady(sourceKey, obj, dataFetcher, this.loadData.fetcher.getDataSource(), sourceKey);
    }

    @Override // app.core2.DataFetcherGenerator
    public boolean startNext() {
        // Pending data from onDataReady is written here, on the rescheduled run, and cleared first
        // so it is written only once.
        if (this.dataToCache != null) {
            Object obj = this.dataToCache;
            this.dataToCache = null;
            long startTime = LogTime.getLogTime();
            try {
                com.bumptech.glide.load.Encoder<Object> encoder = this.helper.getSourceEncoder(obj);
                FileEncoder<Object> writer = new FileEncoder<>(encoder, obj, this.helper.getOptions());
                this.cacheKey = new DataCacheKey(this.loadData.sourceKey, this.helper.getSignature());
                this.helper.getDiskCache().put(this.cacheKey, writer);
                if (Log.isLoggable(NativeBridge.getString(15874), 2)) {
                    String str = NativeBridge.getString(15875) + this.cacheKey + NativeBridge.getString(15876) + obj + NativeBridge.getString(15877) + encoder + NativeBridge.getString(15878) + LogTime.getElapsedMillis(startTime);
                }
            } finally {
                // The source fetcher is cleaned up even if encoding or the cache write throws.
                this.loadData.fetcher.cleanup();
            }
            this.sourceCacheGenerator = new DataCacheGenerator(Collections.singletonList(this.loadData.sourceKey), this.helper, this);
        }
        // A cache generator that starts a fetch ends this call; one with nothing to fetch falls
        // through to the next source LoadData.
        if (this.sourceCacheGenerator != null && this.sourceCacheGenerator.startNext()) {
            return true;
        }
        this.sourceCacheGenerator = null;
        this.loadData = null;
        boolean started = false;
        while (!started && this.loadDataListIndex < this.helper.getLoadData().size()) {
            this.loadData = this.helper.getLoadData().get(this.loadDataListIndex++);
            // A LoadData is skipped when its data may not be disk-cached and no load path can
            // decode its data class; null entries are skipped too.
            if (this.loadData != null && (this.helper.getDiskCacheStrategy().isDataCacheable(this.loadData.fetcher.getDataSource()) || this.helper.hasLoadPath(this.loadData.fetcher.getDataClass()))) {
                this.loadData.fetcher.loadData(this.helper.getPriority(), this);
                started = true;
            }
        }
        return started;
    }

    @Override // app.core2.DataFetcher.DataCallback
    public void onLoadFailed(Exception exc) {
        // cacheKey is still null here if no data has been written to the disk cache yet.
        this.callback.onDataFetcherFailed(this.cacheKey, exc, this.loadData.fetcher, this.loadData.fetcher.getDataSource());
    }

    @Override // app.core2.DataFetcherGenerator
    public void cancel() {
        ModelLoader.LoadData<?> loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override // app.core2.DataFetcher.DataCallback
    public void onDataReady(Object obj) {
        DiskCacheStrategy diskCacheStrategy = this.helper.getDiskCacheStrategy();
        // For cacheable data the cache write is deferred through reschedule rather than done
        // inside this callback.
        if (obj != null && diskCacheStrategy.isDataCacheable(this.loadData.fetcher.getDataSource())) {
            this.dataToCache = obj;
            this.callback.reschedule();
        } else {
            this.callback.onDataFetcherReady(this.loadData.sourceKey, obj, this.loadData.fetcher, this.loadData.fetcher.getDataSource(), this.cacheKey);
        }
    }

    @Override // app.core2.DataFetcherGenerator.FetcherReadyCallback
    public void reschedule() {
        throw new UnsupportedOperationException();
    }

    @Override // app.core2.DataFetcherGenerator.FetcherReadyCallback
    public void onDataFetcherFailed(com.bumptech.glide.load.Key sourceKey, Exception exc, DataFetcher<?> dataFetcher, com.bumptech.glide.load.DataSource dataSource) {
        this.callback.onDataFetcherFailed(sourceKey, exc, dataFetcher, this.loadData.fetcher.getDataSource());
    }

    public SourceGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
