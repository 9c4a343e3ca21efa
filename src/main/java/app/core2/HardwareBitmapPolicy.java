/*
 * Decides for each decode whether BitmapFactory should produce a hardware bitmap, and if so sets
 * the decode options to match. A single lazily created instance holds a call counter and a cached
 * yes/no answer, both guarded by synchronized(this).
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import app.core.NativeBridge;

import java.io.File;

public final class HardwareBitmapPolicy {
    private static final File cacheDirectory = new File(NativeBridge.getString(5196));
    private volatile int counter;
    private volatile boolean hardwareAllowed = true;

    private static volatile HardwareBitmapPolicy instance;

    private HardwareBitmapPolicy() {
    }

    public static HardwareBitmapPolicy getInstance() {
        if (instance == null) {
            synchronized (HardwareBitmapPolicy.class) {
                if (instance == null) {
                    instance = new HardwareBitmapPolicy();
                }
            }
        }
        return instance;
    }

    @TargetApi(26)
    public boolean shouldUseHardware(int width, int height, BitmapFactory.Options options, boolean requested, boolean disallowed) {
        boolean isHardwareAllowed = false;
        // Every condition must hold: hardware requested, API 26 or newer, not disallowed, and both
        // sides at least 128 pixels; otherwise the options are left untouched and false is
        // returned.
        if (requested && (Build.VERSION.SDK_INT >= 26) && !disallowed && width >= 128 && height >= 128) {
            synchronized (this) {
                // The directory listing is only re-checked every 50 calls.
                this.counter++;
                if (this.counter >= 50) {
                    this.counter = 0;
                    // The first 49 qualifying calls use the initial true. After that, hardware
                    // stays allowed while the directory has fewer than 700 entries: 699 allows it,
                    // and 700 blocks it until a later recheck.
                    this.hardwareAllowed = cacheDirectory.list().length < 700;
                }
                isHardwareAllowed = this.hardwareAllowed;
            }
        }

        if (isHardwareAllowed) {
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            // Hardware bitmaps cannot be mutable, so inMutable is cleared together with the config
            // change.
            options.inMutable = false;
        }
        return isHardwareAllowed;
    }
}
