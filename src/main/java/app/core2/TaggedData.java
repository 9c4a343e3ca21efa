package app.core2;

import android.os.Bundle;

/** Start-up parameters handed to the measurement module when it is initialised. */
public final class TaggedData {

    public final long sdkVersion;
    public final long moduleVersion;
    public final boolean localModulePreferred;
    public final String cachedValue;
    public final String appId;
    public final String flavor;
    public final Bundle extras;

    /**
     * Stores every value as given, with no checks; the bundle is kept by reference, so later
     * changes to it show here.
     */
    public TaggedData(long sdkVersion, long moduleVersion, boolean localModulePreferred, String cachedValue,
                      String appId, String flavor, Bundle extras) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.localModulePreferred = localModulePreferred;
        this.cachedValue = cachedValue;
        this.appId = appId;
        this.flavor = flavor;
        this.extras = extras;
    }
}
