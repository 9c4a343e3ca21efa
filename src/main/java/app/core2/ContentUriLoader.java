/*
 * Glide model loader that turns a Uri into a data fetcher, accepting only Uris whose scheme is in
 * a fixed three-entry set. Each nested factory binds a ContentResolver to one data type:
 * InputStream, ParcelFileDescriptor or AssetFileDescriptor. A factory's transform wraps it in a
 * new loader, and that loader's buildLoadData calls back into the factory's build to get the
 * local-Uri fetcher for the requested Uri, keyed by the Uri itself.
 */
package app.core2;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.core.NativeBridge;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class ContentUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Built once at class load from three decoded strings and wrapped unmodifiable. Equal entries
     * would collapse into one in the HashSet.
     */
    private static final Set<String> schemes =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    NativeBridge.decode(10581),
                                    NativeBridge.decode(10582),
                                    NativeBridge.decode(10583)
                            )));

    private final UriFetcherFactory<Data> factory;

    public ContentUriLoader(UriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(
            Uri uri, int width, int height, Options options) {
        // Width, height and options are not used. The key is built from the Uri alone, so every
        // size request for one Uri shares that key.
        return new LoadData<Data>(new ObjectKey(uri), factory.build(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // getScheme is null for a Uri without a scheme, and contains then answers false unless the
        // set holds null.
        return schemes.contains(uri.getScheme());
    }

    /**
     * Strategy the loader delegates to for building one fetcher per Uri; each nested factory below
     * implements it for its own data type.
     */
    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> build(Uri uri);
    }

    public static class InputStreamFactory
            implements ResourceTransformer<Uri, InputStream>, UriFetcherFactory<InputStream> {
        private final ContentResolver resolver;

        public InputStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> build(Uri uri) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> transform(LoaderFactory multiFactory) {
            return new ContentUriLoader<InputStream>(this);
        }
    }

    public static class ParcelFileDescriptorFactory
            implements ResourceTransformer<Uri, ParcelFileDescriptor>,
            UriFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> build(Uri uri) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> transform(LoaderFactory multiFactory) {
            return new ContentUriLoader<ParcelFileDescriptor>(this);
        }
    }

    public static final class AssetFileDescriptorFactory
            implements ResourceTransformer<Uri, AssetFileDescriptor>,
            UriFetcherFactory<AssetFileDescriptor> {
        private final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> build(Uri uri) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> transform(LoaderFactory multiFactory) {
            return new ContentUriLoader<AssetFileDescriptor>(this);
        }
    }
}
