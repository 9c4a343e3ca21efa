package app.core2;

import android.content.Context;
import android.net.Uri;

import app.core.NativeBridge;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;

public class MediaUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public MediaUriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override // app.core2.ModelLoader
    public boolean handles(Uri uri) {
        return UriUtils.hasExpectedSchemeAndAuthority(uri) && !uri.getPathSegments().contains(NativeBridge.getString(14979));
    }

    @Override // app.core2.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, com.bumptech.glide.load.Options options) {
        if (UriUtils.isValidDimensions(width, height)) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), com.bumptech.glide.load.data.mediastore.ThumbFetcher.buildImageFetcher(this.appContext, uri));
        }
        return null;
    }

    public static class MediaUriLoaderFactory implements ResourceTransformer<Uri, InputStream> {
        private final Context context;

        public MediaUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override // app.core2.ResourceTransformer
        public ModelLoader<Uri, InputStream> transform(LoaderFactory loaderFactory) {
            return new MediaUriLoader(this.context);
        }
    }
}
