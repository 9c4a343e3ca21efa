/*
 * Builds a DiskLruCacheFactory whose directory comes from a CacheDirectoryProvider under the app
 * cache directory. The one-argument constructor uses a fixed directory name and a limit of
 * 262144000 bytes, which is 250 MiB.
 */
package app.core2;

import android.content.Context;

import app.core.NativeBridge;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class InternalCacheFactory extends DiskLruCacheFactory {
    public InternalCacheFactory(Context context) {
        this(context, NativeBridge.getString(5082), 262144000L);
    }

    public InternalCacheFactory(Context context, String str, long j) {
        super(new CacheDirectoryProvider(context, str), j);
    }
}
