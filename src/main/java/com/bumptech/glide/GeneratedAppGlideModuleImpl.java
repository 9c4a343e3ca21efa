package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ralvivia.frejaeid.services.general.CustomCachingGlideModule;
import com.ralvivia.frejaeid.services.general.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module glue, which Glide's annotation processor would generate: Glide finds this
 * class by name, applies {@link CustomCachingGlideModule}'s options and makes every request
 * manager a {@link GlideRequestManager}, as ImageLoader expects.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CustomCachingGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The constructor's context is not used; each call below receives its own context.
        appGlideModule = new CustomCachingGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Every call builds a new manager, and every manager Glide gets from here is a
                // GlideRequestManager.
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
