/*
 * Holds two static checks: whether a Uri has one expected scheme and authority, and whether
 * dimensions fit within 512 by 384.
 */
package app.core2;

import android.net.Uri;

import app.core.NativeBridge;

public final class UriUtils {

    public static boolean hasExpectedSchemeAndAuthority(Uri uri) {
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if (NativeBridge.lookupString(11113).equals(scheme)) {
            String authority = uri.getAuthority();
            return NativeBridge.lookupString(11114).equals(authority);
        }

        return false;
    }

    public static boolean isValidDimensions(int width, int height) {
        // Integer.MIN_VALUE is rejected, and other values only need to be within the limits, so
        // 512x384 and -1x-1 pass but 513x1 fails.
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }
}
