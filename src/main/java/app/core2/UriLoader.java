/*
 * Glide model loader that turns a Uri into an InputStream from a video thumbnail fetcher. It
 * claims a Uri only when UriUtils accepts the Uri's scheme and authority and one path segment
 * matches a fixed NativeBridge string. It builds load data only for valid dimensions with the
 * FRAME_TIME option set to -1.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;

import app.core.NativeBridge;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public static class UriLoaderFactory implements ResourceTransformer<Uri, InputStream> {
        private final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override // app.core2.ResourceTransformer
        public ModelLoader<Uri, InputStream> transform(LoaderFactory loaderFactory) {
            return new UriLoader(this.context);
        }
    }

    public UriLoader(Context context) {
        // Keeps the application context, so the loader does not hold on to a caller's Activity.
        this.context = context.getApplicationContext();
    }

    @Override // app.core2.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int i, int i2, com.bumptech.glide.load.Options options) {
        if (UriUtils.isValidDimensions(i, i2)) {
            Long l = options.get(VideoFrameDecoder.FRAME_TIME);
            if (l != null && l.longValue() == -1) {
                return new ModelLoader.LoadData<>(new ObjectKey(uri), com.bumptech.glide.load.data.mediastore.ThumbFetcher.buildVideoFetcher(this.context, uri));
            }
        }
        // Returning null tells Glide this loader cannot serve the request, so other loaders can be
        // tried.
        return null;
    }

    @Override // app.core2.ModelLoader
    public boolean handles(Uri uri) {
        return UriUtils.hasExpectedSchemeAndAuthority(uri) && uri.getPathSegments().contains(NativeBridge.getString(15825));
    }
}
