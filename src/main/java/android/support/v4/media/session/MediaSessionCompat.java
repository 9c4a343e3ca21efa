package android.support.v4.media.session;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.Surface;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import app.core.InitManager;
import app.core2.CameraSetupException;
import app.core2.LocaleListCompat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import kotlin.ResultKt;

/**
 * Not the media session class: the app's small static helpers (null checks, preconditions,
 * resource look-ups, text styling and other utilities) merged into one class under this name.
 */
public final class MediaSessionCompat {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private MediaSessionCompat() {
    }

    /**
     * A null message stays null, so the exception has no message instead of the text "null".
     */
    private static String text(Object message) {
        return message == null ? null : String.valueOf(message);
    }

    // ---- Null checks: each returns its value, or throws NullPointerException when it is null.

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(text(message));
        }
        return value;
    }

    /** Returns the text, or throws IllegalArgumentException when it is null or empty. */
    public static String checkNotEmpty(String text, Object message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(text(message));
        }
        return text;
    }

    // ---- Preconditions.

    /** Argument check: IllegalArgumentException when false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(text(message));
        }
    }

    /** State check: IllegalStateException when false. */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(text(message));
        }
    }

    /** Throws IllegalStateException with the message when called on the main thread. */
    public static void checkNotMainThread(String message) {
        if (isMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    /** Checks a scanning region: null, or a rectangle inside the unit square. */
    public static void checkUnitRegion(RectF region) {
        if (region == null) {
            return;
        }
        // Zero-width or zero-height regions pass, e.g. (0.2, 0.2, 0.2, 0.8); only edges outside
        // [0, 1] or reversed edges are rejected.
        if (region.left < 0f || region.top < 0f || region.right > 1f || region.bottom > 1f
                || region.left > region.right || region.top > region.bottom) {
            throw new IllegalArgumentException("Region must lie within [0, 1]: " + region);
        }
    }

    // ---- Platform and thread checks.

    /** True on Android 8.0 (API 26) and later. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** True when called on the main thread. */
    public static boolean isMainThread() {
        // On a thread without a looper, myLooper() is null, so this is false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** True on devices whose maker ships the vendor camera extensions (Samsung). */
    public static boolean isSamsungDevice() {
        // The case-insensitive match accepts "Samsung" and "samsung"; a null manufacturer gives
        // false.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** True when the context's configuration is portrait. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A handler on the looper (asynchronous where the platform allows it). */
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync exists from API 28; older versions get an ordinary handler, whose
        // messages wait behind sync barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }

    /** The degrees of a Surface rotation constant. */
    public static int surfaceRotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Only the four Surface constants map to degrees; any other value throws.
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }

    /** The locales of a configuration. */
    @SuppressWarnings("deprecation")
    public static LocaleListCompat getLocales(Configuration configuration) {
        // Configuration.getLocales exists from API 24; earlier versions have only the single
        // locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(configuration.getLocales());
        }
        return LocaleListCompat.create(configuration.locale);
    }

    // ---- Equality, hashing and copies.

    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean bytesEqual(byte[] first, byte[] second) {
        return Arrays.equals(first, second);
    }

    public static int bytesHashCode(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    /** A copy of the array, or null for null. */
    public static byte[] copyBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    // ---- Text.

    /** True when the text is null or empty. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is a well-formed e-mail address. */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The text with its first letter in upper case. */
    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Upper-casing uses the device locale, so results vary by locale (in Turkish, "i" becomes
        // "İ").
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** A name with each word capitalised and the rest in lower case ("OLA-NORDMANN" becomes "Ola-Nordmann"). */
    public static String capitalizeWords(String name) {
        if (name == null) {
            return null;
        }
        // The whole name is lowered first; any non-letter (space, hyphen, apostrophe, digit)
        // starts a new word, so "o'neil" gives "O'Neil" and "a1b" gives "A1B".
        char[] chars = name.toLowerCase(Locale.getDefault()).toCharArray();
        boolean wordStart = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (wordStart) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                wordStart = false;
            } else {
                wordStart = true;
            }
        }
        return new String(chars);
    }

    /** The value, or the fallback when the value is null. */
    public static String defaultIfNull(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static CharSequence withSpan(CharSequence text, String part, Object span) {
        // Null text gives an empty spannable, and a null or empty part leaves the text unstyled.
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (part == null || part.isEmpty()) {
            return result;
        }
        String plain = result.toString();
        int start = plain.indexOf(part);
        while (start >= 0) {
            // One span object can mark only one range, since setting it again moves it. Each match
            // gets a fresh copy of the template, which must be a StyleSpan or a
            // ForegroundColorSpan or the cast fails.
            Object each = span instanceof StyleSpan
                    ? new StyleSpan(((StyleSpan) span).getStyle())
                    : new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
            // Exclusive at both ends, so text typed at a match's edge does not take the style.
            result.setSpan(each, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so matches never overlap: part "aa" in "aaa"
            // marks only 0..2.
            start = plain.indexOf(part, start + part.length());
        }
        return result;
    }

    /** The text with each occurrence of the part in bold. */
    public static CharSequence withBoldPart(CharSequence text, String part) {
        return withSpan(text, part, new StyleSpan(Typeface.BOLD));
    }

    /** The text with each occurrence of the string resource's text in bold. */
    public static CharSequence withBoldStringRes(CharSequence text, int boldResId) {
        return withBoldPart(text, getString(boldResId));
    }

    /** The first string resource with each occurrence of the second in bold. */
    public static CharSequence getStringWithBoldStringRes(int textResId, int boldResId) {
        return withBoldStringRes(getString(textResId), boldResId);
    }

    /** The text with each occurrence of the part in the colour resource's colour. */
    public static CharSequence withColoredPart(CharSequence text, String part, int colorResId) {
        return withSpan(text, part, new ForegroundColorSpan(getColor(colorResId)));
    }

    // ---- Resources of the application.

    private static Context appContext() {
        // Every resource getter below throws until InitManager has a context.
        Context context = InitManager.getContext();
        if (context == null) {
            throw new IllegalStateException("The application context is not set yet");
        }
        return context;
    }

    public static String getString(int stringResId) {
        return appContext().getString(stringResId);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(appContext(), colorResId);
    }

    public static Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(appContext(), drawableResId);
    }

    public static int getDimensionPixelSize(int dimenResId) {
        return appContext().getResources().getDimensionPixelSize(dimenResId);
    }

    /** A boolean theme attribute of the context, or the default when it is not set. */
    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            // The array holds only the one requested attribute, so it is at index 0.
            return values.getBoolean(0, defaultValue);
        } finally {
            // The TypedArray is recycled even when reading throws.
            values.recycle();
        }
    }

    /** A colour theme attribute of the context, or the default when it is not set. */
    public static int getThemeColor(Context context, int attr, int defaultValue) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, defaultValue);
        } finally {
            values.recycle();
        }
    }

    /** The overlay colour laid over the background at the given fraction of its alpha. */
    public static int blendOverlayColor(int background, int overlay, float fraction) {
        // The overlay alpha is scaled by fraction, e.g. alpha 255 at 0.5 gives 128 (a ≈ 0.502);
        // red 255 over red 0 then gives 128. The result keeps the background's alpha.
        int alpha = Math.round(Color.alpha(overlay) * fraction);
        float a = alpha / 255f;
        int r = Math.round(Color.red(overlay) * a + Color.red(background) * (1 - a));
        int g = Math.round(Color.green(overlay) * a + Color.green(background) * (1 - a));
        int b = Math.round(Color.blue(overlay) * a + Color.blue(background) * (1 - a));
        return Color.argb(Color.alpha(background), r, g, b);
    }

    // ---- Numbers.

    /** Rounds half away from zero. */
    public static int roundHalfAwayFromZero(float value) {
        // The cast truncates toward zero, so adding ±0.5 first rounds halves outward: 2.5 gives 3
        // and -2.5 gives -3, where Math.round(-2.5) gives -2.
        return (int) (value + (value < 0f ? -0.5f : 0.5f));
    }

    /** The distance between two points. */
    public static float distance(int aX, int aY, int bX, int bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        // Squaring in double keeps large offsets exact, e.g. 50000² exceeds the int range.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** A face box counts when it is not empty. */
    public static boolean isNonEmptyRect(Rect box) {
        // A null box, or one with zero or negative width or height, does not count.
        return box != null && !box.isEmpty();
    }

    // ---- Streams and closing.

    /** Reads the stream to its end. */
    public static byte[] readFully(InputStream stream) throws IOException {
        // available() is only an estimate, so the buffer starts at 8192 or more and grows as
        // needed. The loop ends only on -1; a read of 0 just repeats.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Closes the resource; a failure to close is added to the pending throwable, if there is one. */
    public static void closeFinally(Closeable closeable, Throwable pending) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no earlier failure, a failure to close propagates; with one, it is suppressed so
        // the earlier failure is the one thrown.
        if (pending == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            pending.addSuppressed(closeFailure);
        }
    }

    /** Closes the resource like {@link #closeFinally}, for AutoCloseable ones. */
    public static void closeAutoCloseableFinally(AutoCloseable closeable, Throwable pending) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            // The method declares no checked exceptions, so checked close failures are wrapped in
            // a RuntimeException.
            if (pending != null) {
                pending.addSuppressed(closeFailure);
            } else if (closeFailure instanceof RuntimeException) {
                throw (RuntimeException) closeFailure;
            } else {
                throw new RuntimeException(closeFailure);
            }
        }
    }

    // ---- Timers.

    public static void scheduleTimer(Timer timer, long delayMillis, TimerTask task) {
        // Timer.schedule throws IllegalStateException when the timer is cancelled or the task was
        // already scheduled.
        timer.schedule(task, delayMillis);
    }

    public static void cancelTimer(Timer timer) {
        // Scheduled tasks are dropped and the timer cannot schedule again.
        timer.cancel();
    }

    // ---- Images (Glide header parsers).

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream stream, Object arrayPool)
            throws IOException {
        // arrayPool must be a Glide ArrayPool, or the cast throws ClassCastException.
        return ImageHeaderParserUtils.getType(parsers, stream, (ArrayPool) arrayPool);
    }

    public static int getImageOrientation(List<ImageHeaderParser> parsers, InputStream stream, Object arrayPool) throws IOException {
        return ImageHeaderParserUtils.getOrientation(parsers, stream, (ArrayPool) arrayPool);
    }

    // ---- Results (Kotlin's).

    /** A failed result holding the throwable. */
    public static Object createFailure(Throwable throwable) {
        // The Kotlin Result is passed around boxed as Object.
        return ResultKt.createFailure(throwable);
    }

    /** Throws the throwable of a failed result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // ---- Camera and network.

    /** The camera setup failure for a camera access error. */
    public static CameraSetupException newCameraSetupException(Throwable accessError) {
        return new CameraSetupException(accessError);
    }

    /** An HTTPS connection to the url, or null when the url is not an HTTPS one or cannot be opened. */
    public static HttpsURLConnection openHttpsConnection(String url, Context context) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // A malformed URL throws MalformedURLException, an IOException, so it also gives null,
            // as does a non-HTTPS scheme such as http. openConnection does not connect yet.
            return connection instanceof HttpsURLConnection ? (HttpsURLConnection) connection : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The network-services base info read from the context; this build has none. */
    public static <T> T getNetworkServicesBaseInfo(Context context) {
        return null;
    }
}
