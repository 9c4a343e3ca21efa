/*
 * Splits an app's memory budget between an array pool, a memory cache and a bitmap pool. The
 * Builder gathers device facts and tuning values, and the constructor derives all three sizes
 * once. The array pool is fixed and halved on low-RAM devices. The cache and bitmap pool are
 * scaled from the screen's byte size, and are shrunk in proportion when they do not fit the
 * remaining budget.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import app.core.NativeBridge;

public final class MemorySizeCalculator {
    private final Context context2;
    private final int bitmapPoolSize;
    private final int memoryCacheSize;
    private final int arrayPoolSize;

    public MemorySizeCalculator(MemorySizeCalculator.Builder builder) {
        this.context2 = builder.context;
        // Low-RAM devices get half the array pool, e.g. 4194304 becomes 2097152 bytes.
        this.arrayPoolSize = builder.activityManager.isLowRamDevice() ? builder.arrayPoolSizeBytes / 2 : builder.arrayPoolSizeBytes;
        int maxSize = getMaxSize(builder.activityManager, builder.memoryPercent, builder.lowRamMemoryPercent);
        // Bytes for one full-screen image at 4 bytes per pixel, e.g. 1080x1920 gives 8294400.
        // screenSize must be a DisplayMetricsScreenSize or the cast fails.
        float screenSize = (float) (((DisplayMetricsScreenSize) builder.screenSize).getWidth() * ((DisplayMetricsScreenSize) builder.screenSize).getHeight() * 4);
        int targetBitmapPoolSize = Math.round(screenSize * builder.bitmapPoolMultiplier);
        int targetMemoryCacheSize = Math.round(screenSize * builder.memoryCacheMultiplier);
        int availableSize = maxSize - arrayPoolSize;
        // e.g. a 256 MB memoryClass gives a max of 107374182 with 103179878 left, so an 8294400
        // bitmap pool and a 16588800 cache fit as targeted.
        if (targetMemoryCacheSize + targetBitmapPoolSize <= availableSize) {
            this.memoryCacheSize = targetMemoryCacheSize;
            this.bitmapPoolSize = targetBitmapPoolSize;
        } else {
            // The available bytes are shared in the ratio of the multipliers. E.g. a 64 MB low-RAM
            // device before API 26 has a max of 22145925 and 20048773 available, so part is about
            // 3341462, giving a 6682924 cache and a 13365849 bitmap pool.
            float part = (float) availableSize / (builder.bitmapPoolMultiplier + builder.memoryCacheMultiplier);
            this.memoryCacheSize = Math.round(part * builder.memoryCacheMultiplier);
            this.bitmapPoolSize = Math.round(part * builder.bitmapPoolMultiplier);
        }

        if (Log.isLoggable(NativeBridge.lookupString(12207), 3)) {
            // The sizes are formatted and queried here but never written out.
            formatSize(memoryCacheSize);
            formatSize(bitmapPoolSize);
            formatSize(arrayPoolSize);
            formatSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    private String formatSize(int bytes){
        return Formatter.formatFileSize(this.context2, (long)bytes);
    }

    public int getArrayPoolSize() {
        return arrayPoolSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    public static final class Builder {
        public static final int defaultBitmapPoolMultiplier;
        public final Context context;
        public ActivityManager activityManager;
        public ScreenSize screenSize;
        public float memoryCacheMultiplier = 2.0F;
        public float bitmapPoolMultiplier;
        public float memoryPercent;
        public float lowRamMemoryPercent;
        public int arrayPoolSizeBytes;

        public Builder(Context context) {
            this.bitmapPoolMultiplier = (float) MemorySizeCalculator.Builder.defaultBitmapPoolMultiplier;
            this.memoryPercent = 0.4F;
            this.lowRamMemoryPercent = 0.33F;
            this.arrayPoolSizeBytes = 4194304;
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService(NativeBridge.lookupString(14629));
            this.screenSize = new DisplayMetricsScreenSize(context.getResources().getDisplayMetrics());
            // From API 26, low-RAM devices get no bitmap pool, leaving the budget to the cache,
            // whose target is twice the screen size.
            if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
                this.bitmapPoolMultiplier = 0.0F;
            }

        }

        public MemorySizeCalculator build() {
            return new MemorySizeCalculator(this);
        }

        static {
            // Before API 26 the bitmap pool defaults to four screens' worth, and from API 26 to
            // one.
            defaultBitmapPoolMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        }
    }

    private static final class DisplayMetricsScreenSize implements ScreenSize {
        private final DisplayMetrics displayMetrics;

        public DisplayMetricsScreenSize(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }

        public int getWidth() {
            return this.displayMetrics.widthPixels;
        }

        public int getHeight() {
            return this.displayMetrics.heightPixels;
        }
    }

    interface ScreenSize {
    }

    private static int getMaxSize(ActivityManager activityManager, float memoryPercent, float lowRamMemoryPercent) {
        int memoryClass = activityManager.getMemoryClass();
        boolean isLowRamDevice = activityManager.isLowRamDevice();
        // The budget is memoryClass megabytes times the percentage, which defaults to 0.33 on
        // low-RAM devices and 0.4 otherwise, e.g. 256 MB gives 107374182 bytes.
        int size = Math.round((float) (memoryClass * 1024 * 1024) * (isLowRamDevice ? lowRamMemoryPercent : memoryPercent));
        return size;
    }
}
