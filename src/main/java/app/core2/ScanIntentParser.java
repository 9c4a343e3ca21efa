/*
 * Reads scan overlay settings from a Bundle carried as an Intent extra. The setting keys are built
 * once in the static block from a shared base, and the typed getters read that bundle with
 * defaults. buildSettings turns an optional theme into OverlaySettings, and subclasses supply the
 * overlay itself through createOverlay.
 */
package app.core2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.core.NativeBridge;

public abstract class ScanIntentParser<ScanOverlayType extends BaseScanOverlay> {
    private static final String KEY_FLAG;
    private static final String KEY_THEME;
    private static final String KEY_INT_VALUE;
    private Bundle bundle;

    static {
        String base = NativeBridge.getString(10319);
        KEY_FLAG = ScanIntentParser.buildKey(base, NativeBridge.getString(10320));
        KEY_THEME = ScanIntentParser.buildKey(base, NativeBridge.getString(10321));
        KEY_INT_VALUE = ScanIntentParser.buildKey(base, NativeBridge.getString(10322));
    }

    public ScanIntentParser(Intent intent) {
        // A missing extra becomes an empty Bundle, so every getter returns its default instead of
        // failing on null. The intent itself must be non-null.
        this.bundle = intent.getBundleExtra(NativeBridge.getString(10323));
        if (this.bundle == null) {
            this.bundle = new Bundle();
        }
    }

    /**
     * Joins a fixed prefix, the base, a fixed separator and the name, in that order.
     */
    public static String buildKey(String base, String name) {
        return new StringBuilder(NativeBridge.getString(10324)).append(base).append(NativeBridge.getString(10325)).append(name).toString();
    }

    public abstract ScanOverlayType createOverlay(Activity activity, com.microblink.view.recognition.c recognizerView);

    /**
     * Without a theme the builder keeps its own defaults; with a theme, all seven theme values are
     * copied.
     */
    public final OverlaySettings buildSettings() {
        OverlayTheme theme = (OverlayTheme)this.getParcelable(KEY_THEME);
        OverlaySettings.Builder builder = new OverlaySettings.Builder();
        if (theme != null) {
            builder.setAccent(theme.accent);
            builder.setForeground(theme.foreground);
            builder.setSecondary(theme.secondary);
            builder.setHighlight(theme.highlight);
            builder.setBackground(theme.background);
            builder.setPrimary(theme.primary);
            builder.setShadow(theme.shadow);
        }
        return builder.build();
    }

    public final int readIntSetting() {
        return this.getInt(KEY_INT_VALUE, 0);
    }

    public final boolean isFlagSet() {
        return this.getBoolean(KEY_FLAG, false);
    }

    public final int getInt(String key, int defaultValue) {
        return this.bundle.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return this.bundle.getLong(key, defaultValue);
    }

    public final <T extends Parcelable> T getParcelable(String key) {
        return this.bundle.getParcelable(key);
    }

    /**
     * Unlike getParcelable, a missing or null entry gives the fallback. The cast is unchecked, so
     * a stored object of another type fails only where the caller uses it.
     */
    public final <T extends Parcelable> T getParcelableOr(String key, T fallback) {
        Parcelable parcelable = this.bundle.getParcelable(key);
        if (parcelable != null) return (T)parcelable;
        return fallback;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.bundle.getBoolean(key, defaultValue);
    }
}
