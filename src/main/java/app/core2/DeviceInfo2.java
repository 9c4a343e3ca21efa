/*
 * Gathers device facts: total memory, display density and resolution, the OS release, and integer
 * and string system properties. The properties are read by reflection through class and method
 * names taken from NativeBridge. The static helpers take a Context on each call, and only total
 * memory is cached, in a static map, once a positive value has been read. The singleton reads
 * three integer properties when the class loads, combines two of them into flagA and keeps the
 * third as flagB. Property and memory lookups fall back to the given default, or to zero, when
 * reflection or the service call fails.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo2 {
    /**
     * Holds the total memory value once a positive one is known.
     */
    private static Map<String, Object> cache = new HashMap();

    /**
     * Created when the class loads, so the constructor's three property reads run exactly once.
     */
    private static DeviceInfo2 instance = new DeviceInfo2();
    private int flagA = 0;
    private int flagB = 0;

    public static long getTotalMemory(Context context) {
        Map<String, Object> map = cache;
        String key = NativeBridge.getString(22231);
        Long l = null;
        Object obj = map.get(key);
        // A missing entry, or one that is not a Long, reads as 0 and triggers a fresh query.
        if (obj instanceof Long) {
            l = (Long) obj;
        }
        long longValue = l != null ? l.longValue() : 0;
        if (longValue == 0) {
            try {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ((ActivityManager) context.getSystemService(NativeBridge.getString(22232))).getMemoryInfo(memoryInfo);
                longValue = memoryInfo.totalMem;
            } catch (Exception e) {
                // A failure leaves longValue at 0; the message call does not affect the result.
                e.getMessage();
            }
            // Only positive results are cached, so a failed query is retried on the next call.
            if (longValue > 0) {
                cache.put(key, Long.valueOf(longValue));
            }
        }
        return longValue;
    }

    private DeviceInfo2() {
        boolean z = true;
        int intProperty = getIntProperty(NativeBridge.getString(22224), 0);
        int intProperty2 = getIntProperty(NativeBridge.getString(22225), 0);
        // flagA is 1 only when the first property equals 1 and the second does not: 1 and 0 give
        // 1, 1 and 1 give 0, and 0 with anything gives 0.
        if (intProperty != 1 || intProperty2 == 1) {
            z = false;
        }
        this.flagA = z ? 1 : 0;
        this.flagB = getIntProperty(NativeBridge.getString(22226), 0);
    }

    /**
     * Looks up a static (String, int) method by reflection and calls it with the key and the
     * default. Any Throwable returns the default i, including a missing class or a null result
     * failing to unbox.
     */
    public static int getIntProperty(String str, int i) {
        try {
            return ((Integer)
                    Class.forName(NativeBridge.getString(22227))
                            .getMethod(
                                    NativeBridge.getString(22228),
                                    new Class[] {String.class, Integer.TYPE})
                            .invoke(null, new Object[] {str, Integer.valueOf(i)}))
                    .intValue();
        } catch (Throwable unused) {
            return i;
        }
    }

    /**
     * Same reflective lookup with a (String, String) method; any Throwable returns str2, while a
     * null result from the call is passed back as is.
     */
    public static String getStringProperty(String str, String str2) {
        try {
            return (String)
                    Class.forName(NativeBridge.getString(22229))
                            .getMethod(
                                    NativeBridge.getString(22230),
                                    new Class[] {String.class, String.class})
                            .invoke(null, new Object[] {str, str2});
        } catch (Throwable unused) {
            return str2;
        }
    }

    public static String getDensityDpi(Context context) {
        String valueOf;
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics != null) {
            valueOf = String.valueOf(displayMetrics.densityDpi);
        } else {
            // Without display metrics, a fixed NativeBridge string is returned instead of a
            // number.
            valueOf = NativeBridge.getString(22233);
        }
        return valueOf;
    }

    public static String getOsVersion() {
        // Build.VERSION.RELEASE is returned with surrounding whitespace trimmed.
        return Build.VERSION.RELEASE.trim();
    }

    public static String getScreenResolution(Context context) {
        String screenResolution;
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics != null) {
            String valueOf = String.valueOf(displayMetrics.widthPixels);
            String valueOf2 = String.valueOf(displayMetrics.heightPixels);
            // Width and height are joined with a NativeBridge separator string, width first.
            screenResolution =
                    StringBuilderFactory.join(
                            valueOf, NativeBridge.getString(22234), valueOf2);
        } else {
            screenResolution = NativeBridge.getString(22235);
        }
        return screenResolution;
    }

    public static DeviceInfo2 getInstance() {
        return instance;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = null;
        Object systemService =
                context.getSystemService(NativeBridge.getString(22236));
        // A null service, or one that is not a WindowManager, yields null metrics, which the
        // callers turn into fallback strings.
        WindowManager windowManager =
                !(systemService instanceof WindowManager)
                        ? null
                        : (WindowManager) systemService;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }

    public int getFlagA() {
        return this.flagA;
    }

    public int getFlagB() {
        return this.flagB;
    }

    /** Loads the class, and with it the shared instance and its property reads; returns that instance. */
    public static DeviceInfo2 load() {
        return instance;
    }
}
