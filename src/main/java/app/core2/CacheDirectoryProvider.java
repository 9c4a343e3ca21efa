package app.core2;

import android.content.Context;

/**
 * Keeps a context and a directory name for a disk cache.
 */
public class CacheDirectoryProvider implements DiskCacheFactory.CacheDirectoryGetter {
    public final String directoryName;
    public final Context context;

    public CacheDirectoryProvider(Context context, String str) {
        this.context = context;
        this.directoryName = str;
    }
}
