/*
 * Static helpers that reach another installed package, named by a NativeBridge string, plus a
 * deprecated status check that delegates to PlayServicesUtil. Both package lookups return null
 * instead of throwing when that package is absent.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.core.NativeBridge;

public final class PlayServicesUtils extends PlayServicesUtil {
    @Deprecated
    public static final int VERSION_CODE;

    static {
        VERSION_CODE = 0;
        // Runs when the class is first initialized, before any of the helper methods run.
        NativeBridge.init(PlayServicesUtils.class, 418);
    }

    public static Context getRemoteContext(Context context) {
        Context remoteContext = null;
        try {
            // A missing package is swallowed, and the method returns null.
            remoteContext = context.createPackageContext(NativeBridge.getString(28033), 3);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return remoteContext;
    }

    public static Resources getPackageResources(Context context) {
        Resources resources = null;
        try {
            // Returns null when the package is not installed.
            resources = context.getPackageManager().getResourcesForApplication(NativeBridge.getString(28034));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return resources;
    }

    @Deprecated
    public static int getPlayServicesStatus(Context context, int minApkVersion) {
        // Passes both arguments straight through and returns the superclass result unchanged.
        return PlayServicesUtil.getPlayServicesStatus(context, minApkVersion);
    }
}
