/*
 * Adapts a Uri-based ModelLoader so it accepts string models. Each string is turned into a Uri,
 * and the load goes to the wrapped loader only if that loader handles the Uri; otherwise
 * buildLoadData returns null. The three nested factories build such a loader over a Uri loader,
 * obtained from the LoaderFactory, for asset file descriptors, parcel file descriptors or input
 * streams.
 */
package app.core2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(String str, int i, int i2, Options options) {
        Uri uriFromString = uriFromString(str);
        // Because handles always answers true, unsupported strings are filtered out here by
        // returning null.
        if (uriFromString == null || !this.uriLoader.handles(uriFromString)) {
            return null;
        }
        return this.uriLoader.buildLoadData(uriFromString, i, i2, options);
    }

    @Override
    public boolean handles(String str) {
        return true;
    }

    private static Uri uriFromString(String str) {
        Uri fromFile;
        if (TextUtils.isEmpty(str)) {
            fromFile = null;
        } else if (str.charAt(0) == '/') {
            fromFile = Uri.fromFile(new File(str));
        } else {
            fromFile = Uri.parse(str);
            // A string with no scheme is treated as a relative file path.
            if (fromFile.getScheme() == null) {
                fromFile = Uri.fromFile(new File(str));
            }
        }
        return fromFile;
    }

    public static final class AssetFileDescriptorFactory implements ResourceTransformer<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> transform(LoaderFactory loaderFactory) {
            return new StringUriLoader<>(loaderFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class FileDescriptorFactory implements ResourceTransformer<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> transform(LoaderFactory loaderFactory) {
            return new StringUriLoader<>(loaderFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory implements ResourceTransformer<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> transform(LoaderFactory loaderFactory) {
            return new StringUriLoader<>(loaderFactory.build(Uri.class, InputStream.class));
        }
    }
}
