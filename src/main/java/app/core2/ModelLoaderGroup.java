/*
 * Combines several model loaders into one. buildLoadData asks every loader that handles the model
 * for load data and bundles their fetchers into a MultiFetcher, which tries them in list order. A
 * null result or a failure moves on to the next fetcher, the first non-null data goes to the
 * caller, and failure of the last fetcher reports a GlideException. Each loadData call takes a
 * throwable list from the shared pool, and cleanup hands the current one back.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.Priority;

public class ModelLoaderGroup<Model, Data> implements ModelLoader<Model, Data> {

    private final List<ModelLoader<Model,Data>> loaders;
    private final Pool<List<Throwable>> throwablePool;

    public ModelLoaderGroup(List<ModelLoader<Model,Data>> loaders, Pool<List<Throwable>> throwablePool) {
        this.loaders = loaders;
        this.throwablePool = throwablePool;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, com.bumptech.glide.load.Options options) {
        int loaderCount = this.loaders.size();
        List<DataFetcher<Data>> dataFetchers = new ArrayList<DataFetcher<Data>>(loaderCount);
        // sourceKey ends as the key of the last loader that returned load data; for example, if A
        // and C of loaders A, B, C answer, C's key is used.
        com.bumptech.glide.load.Key sourceKey = null;
        for (int i = 0; i < loaderCount; i++) {
            ModelLoader<Model, Data> loader = loaders.get(i);
            if (loader.handles(model)) {
                ModelLoader.LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    dataFetchers.add(loadData.fetcher);
                }
            }
        }
        // If no loader returned load data, null is returned instead of building a MultiFetcher,
        // whose constructor rejects an empty list.
        if (!dataFetchers.isEmpty() && sourceKey != null) {
            return new ModelLoader.LoadData<Data>(sourceKey, new MultiFetcher<>(dataFetchers, this.throwablePool));
        } else {
            return null;
        }
    }

    @Override
    public boolean handles(Model model) {
        ModelLoader<Model, Data> modelLoader;
        for (Iterator<ModelLoader<Model, Data>> it = this.loaders.iterator(); it.hasNext(); ) {
            modelLoader = it.next();
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create(NativeBridge.getString(1181));
        sb.append(Arrays.toString(this.loaders.toArray()));
        sb.append('}');
        return sb.toString();
    }

    static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {

        /**
         * Holds the priority passed to loadData so that advance can start the next fetcher with
         * it.
         */
        private Priority dataSource;
        private DataFetcher.DataCallback<? super Data> callback;
        private List<Throwable> exceptions;
        private boolean cancelled;
        private final Pool<List<Throwable>> throwablePool;
        private final List<DataFetcher<Data>> fetchers;
        /**
         * Index of the fetcher now loading; it only grows, from 0 up to fetchers.size() - 1.
         */
        private int currentIndex;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, Pool<List<Throwable>> throwableListPool) {

            this.throwablePool = throwableListPool;
            // An empty list is rejected because getDataClass and getDataSource read the first
            // fetcher.
            if (fetchers.isEmpty()) {
                throw new IllegalArgumentException(NativeBridge.getString(17729));
            }
            this.fetchers = fetchers;
            this.currentIndex = 0;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            // Hands the throwable list back to the pool and clears the field, then cleans up every
            // fetcher, including any that never started.
            List<Throwable> list = this.exceptions;
            if (list != null) {
                this.throwablePool.release(list);
            }
            this.exceptions = null;
            Iterator<DataFetcher<Data>> it = this.fetchers.iterator();
            while (it.hasNext()) {
                it.next().cleanup();
            }
        }

        @Override
        public void cancel() {
            // The flag is set first so that advance stops moving on to further fetchers once
            // cancelled.
            this.cancelled = true;
            Iterator<DataFetcher<Data>> it = this.fetchers.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            this.dataSource = priority;
            this.callback = callback;
            this.exceptions = this.throwablePool.acquire();
            // This object is passed as the callback, so the fetcher's outcome returns through
            // onDataReady or onLoadFailed here.
            this.fetchers.get(this.currentIndex).loadData(priority, this);
            // If cancel ran while the fetcher was starting, the fetcher just started is cancelled
            // again.
            if (this.cancelled) {
                cancel();
            }
        }

        @Override
        public void onDataReady(Data data) {
            // Non-null data ends the chain, while null data counts as a miss and tries the next
            // fetcher.
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                advance();
            }
        }

        private void advance() {
            if (this.cancelled) {
                return;
            }
            // Example: with three fetchers, indices 0 and 1 move on to the next fetcher, and at
            // index 2 the failure is reported.
            if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.dataSource, this.callback);
                return;
            }
            MediaSessionCompat.checkNotNull(this.exceptions, NativeBridge.getString(17730));
            // The exception list is copied so the reported exception keeps its contents after
            // cleanup returns the pooled list.
            this.callback.onLoadFailed(new GlideException(NativeBridge.getString(17731), new ArrayList(this.exceptions)));
        }

        @Override
        public void onLoadFailed(Exception exc) {
            MediaSessionCompat.checkNotNull(this.exceptions, NativeBridge.getString(17732));
            // The failure is added to the list that advance copies into the report when this was
            // the last fetcher.
            this.exceptions.add(exc);
            advance();
        }

        @Override
        public com.bumptech.glide.load.DataSource getDataSource() {
            return this.fetchers.get(0).getDataSource();
        }
    }

}
