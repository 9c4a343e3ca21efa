/*
 * Glide model loader for Uris that name packaged assets, generic over the data type it produces.
 * Each nested factory builds a loader that shares the factory's AssetManager and uses the factory
 * itself to create fetchers. One factory reads assets as an InputStream and the other as a
 * ParcelFileDescriptor.
 */
package app.core2;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.core.NativeBridge;

import java.io.InputStream;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    private final AssetManager assetManager;
    private final AssetFetcherFactory<Data> fileOpener;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.fileOpener = assetFetcherFactory;
    }

    @Override // app.core2.ModelLoader
    public boolean handles(Uri uri) {
        String scheme = uri.getScheme();
        // The constant strings are the receivers of equals, so a null scheme gives false. The
        // emptiness check keeps get(0) from failing on a Uri that has no path.
        return NativeBridge.getString(14751).equals(scheme) && !uri.getPathSegments().isEmpty() && NativeBridge.getString(14752).equals(uri.getPathSegments().get(0));
    }

    @Override // app.core2.ModelLoader
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, com.bumptech.glide.load.Options options) {
        // The Uri itself is the cache key. The fetcher gets the Uri string with its first 22
        // characters dropped as the asset path, so every handled Uri string must be at least that
        // long.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fileOpener.createFetcher(this.assetManager, uri.toString().substring(22)));
    }

    public static class AssetStreamFactory implements ResourceTransformer<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        /**
         * Uses the AssetManager passed in by the loader, not this factory's own field.
         */
        @Override // app.core2.AssetUriLoader.AssetFetcherFactory
        public DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        /**
         * Ignores the LoaderFactory and hands this factory to the new loader as its fetcher
         * source.
         */
        @Override // app.core2.ResourceTransformer
        public ModelLoader<Uri, InputStream> transform(LoaderFactory loaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class AssetFileDescriptorFactory implements ResourceTransformer<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        /**
         * Opens the asset at the given path as a file descriptor through Glide's asset path
         * fetcher.
         */
        @Override // app.core2.AssetUriLoader.AssetFetcherFactory
        public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, path);
        }

        /**
         * Same wiring as the stream factory, but yields ParcelFileDescriptor data.
         */
        @Override // app.core2.ResourceTransformer
        public ModelLoader<Uri, ParcelFileDescriptor> transform(LoaderFactory loaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    /**
     * Creates the fetcher for one asset path; AssetUriLoader calls it once per load and passes its
     * own AssetManager.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String path);
    }
}
