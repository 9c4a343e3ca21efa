/*
 * Lets Glide load Uris through an existing loader keyed by UrlKey. handles accepts only two
 * looked-up schemes. buildLoadData turns the whole Uri string into a UrlKey and passes the size
 * and options through unchanged. The factory builds that delegate from the registry for UrlKey to
 * InputStream.
 */
package app.core2;

import android.net.Uri;

import app.core.NativeBridge;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.model.ModelLoader;

public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {

    private static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    NativeBridge.lookupString(11219),
                                    NativeBridge.lookupString(11220)
                            )
                    )
            );

    private final ModelLoader<UrlKey, Data> modelLoader;

    public UriModelLoader(ModelLoader<UrlKey, Data> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, com.bumptech.glide.load.Options options) {
        return modelLoader.buildLoadData(
                new UrlKey(uri.toString()),
                width,
                height,
                options
        );
    }

    @Override
    public boolean handles(Uri uri) {
        // Matching is exact and case-sensitive, so a scheme that differs only in letter case is
        // not handled.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class UriLoaderFactory implements ResourceTransformer<Uri, InputStream> {
        public UriLoaderFactory() {
        }

        @Override
        public ModelLoader<Uri, InputStream> transform(LoaderFactory multiFactory) {
            return new UriModelLoader<>(multiFactory.build(UrlKey.class, InputStream.class));
        }
    }
}
