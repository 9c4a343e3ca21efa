/*
 * Singleton check of one package's state through PackageStateReader, returning a code for the
 * first check that fails: 1 when the package is not installed, 3 when it is disabled, 9 when its
 * attribute does not match a fixed string ignoring case, 2 when its version code is below
 * 30000100, and otherwise 0. Each check returns at once, so a package that is both disabled and
 * too old gets 3.
 */
package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

/**
 * Checks whether a service package is installed, enabled, matches the expected
 * value and has a high enough version code. Returns 0 when it does, otherwise
 * an error code.
 */
public final class AvailabilityChecker extends VersionChecker {
    private static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    private AvailabilityChecker() {

    }

    public static AvailabilityChecker getInstance2() {
        return INSTANCE;
    }

    @Override
    public int getVersion(Context context)
    {
        String value = NativeBridge.getString(31593);
        MediaSessionCompat.checkNotNull(context, value);
        MediaSessionCompat.checkNotNull(context, value);
        int version = 0;
        String packageName = NativeBridge.getString(31594);
        PackageStateReader packageManagerWrapper = new PackageStateReader(context);
        PackageStateReader.State packageState = packageManagerWrapper.getState(packageName);
        if (PackageStateReader.State.NOT_INSTALLED.equals(packageState)) {
            return 1;
        }
        if (PackageStateReader.State.DISABLED.equals(packageState)) {
            return 3;
        }
        String packageAttribute = packageManagerWrapper.getAttribute(packageName);
        // equalsIgnoreCase returns false for a null attribute, so a missing attribute also gives
        // 9.
        if (!NativeBridge.getString(31595).equalsIgnoreCase(packageAttribute)) {
            return 9;
        }
        int versionCode = packageManagerWrapper.getVersionCode(packageName);
        String versionCodeStr = NativeBridge.getString(31596) + versionCode;
        DebugLog.logInfo(NativeBridge.getString(31597), versionCodeStr);
        // Example: version code 30000099 gives 2, while 30000100 or more leaves 0.
        if (versionCode < 30000100) {
            version = 2;
        }
        return version;
    }
}
