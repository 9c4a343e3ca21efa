/*
 * Supplies the disk cache location as a subdirectory of Context.getCacheDir, named by the string
 * given to the constructor.
 */
package app.core2;

import android.content.Context;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final String directoryName;
    public final Context context;

    public CacheDirectoryProvider(Context context, String str) {
        this.context = context;
        this.directoryName = str;
    }

    @Override
    public java.io.File getCacheDirectory() {
        // A new File is built on each call; nothing here creates the directory.
        return new java.io.File(context.getCacheDir(), directoryName);
    }
}
