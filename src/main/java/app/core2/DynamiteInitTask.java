/*
 * Runs one initialization pass for a ScreenViewService loader. It clears the loader's error list,
 * creates the service, and picks a module version from the local and remote versions. It then
 * passes the wrapped context and a TaggedData to the service's initialize. Any exception goes to
 * handleFailure.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;

import app.core.NativeBridge;

import java.util.ArrayList;

public final class DynamiteInitTask extends ScreenViewService.Stub {
    private final ScreenViewService loader;
    private final String moduleId;
    private final String flavor;
    private final Context context;
    private final Bundle extras;

    public DynamiteInitTask(ScreenViewService loader, String moduleId, String flavor, Context context, Bundle extras) {
        // Stub is an inner class of ScreenViewService, so its constructor needs the loader as the
        // enclosing instance.
        loader.super(true);
        this.loader = loader;
        this.moduleId = moduleId;
        this.flavor = flavor;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void execute() {
        String moduleName = NativeBridge.___78(9647);

        try {
            ScreenViewService.setErrors(this.loader, new ArrayList<>());
            String id = null;
            String flavorValue = null;
            String cachedValue = null;
            // The id, the flavor and the cached value are forwarded only when isValidPair accepts
            // the pair; otherwise all three stay null in the TaggedData.
            if (ScreenViewService.isValidPair(this.moduleId, this.flavor)) {
                flavorValue = this.flavor;
                id = this.moduleId;
                cachedValue = ScreenViewService.getCachedValue(this.loader);
            }

            ScreenViewService.warmUp(this.context);
            boolean compareVersions = false;
            // Versions are compared in debug builds or when a valid module id was given; otherwise
            // the local version is preferred.
            if (ScreenViewService.isDebug() || id != null) {
                compareVersions = true;
            }

            ScreenViewService.setService(this.loader, this.loader.createService(this.context, compareVersions));
            // If no service could be created, the task returns without initializing. The value
            // that getCachedValue returns here is not kept.
            if (ScreenViewService.getService(this.loader) == null) {
                ScreenViewService.getCachedValue(this.loader);
                return;
            }

            int localVersion = DynamiteModule.getLocalVersion(this.context, moduleName);
            int remoteVersion = DynamiteModule.zza(this.context, moduleName, false);
            int version;
            boolean localPreferred;
            // With local 5 and remote 7, comparing gives version 7 and localPreferred false.
            // Without comparing, the local 5 is used and localPreferred is true. With local 0 and
            // no comparison, the remote version is used.
            if (compareVersions) {
                version = Math.max(localVersion, remoteVersion);
                localPreferred = remoteVersion < localVersion;
            } else {
                localPreferred = localVersion > 0;
                version = localVersion > 0 ? localVersion : remoteVersion;
            }

            TaggedData data = new TaggedData(31049L, version, localPreferred, cachedValue, id, flavorValue, this.extras);
            ScreenViewService.getService(this.loader).initialize(ObjectWrapper.wrap(this.context), data, this.timestamp);
        } catch (Exception e) {
            ScreenViewService.handleFailure(this.loader, e, true, false);
        }

    }
}
