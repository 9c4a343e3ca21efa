/*
 * Configures Glide to keep its disk cache in the app's internal cache directory, under a fixed
 * folder name, capped at 1024*1024*10 = 10485760 bytes.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import static app.core.NativeBridge.___78;

public class CustomCachingGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int diskCacheSizeBytes = 1024 * 1024 * 10;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, ___78(19105), diskCacheSizeBytes));
    }
}
