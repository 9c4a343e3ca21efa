package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Huawei Mobile Services are on the device: 0 when the HMS core package is installed,
 * 1 (service missing) otherwise.
 */
public final class HuaweiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";
    private static final HuaweiAvailability INSTANCE = new HuaweiAvailability();

    private HuaweiAvailability() {
    }

    public static HuaweiAvailability getInstance() {
        return INSTANCE;
    }

    public int checkAvailability(Context context) {
        try {
            // Flags 0 because only presence matters; the lookup throws when the package is absent.
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }
}
