package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads whether a package is installed and enabled, its version code and its signing certificate digest. */
public class PackageStateReader {
    /** Installation state of a package. */
    public enum State {
        ENABLED, DISABLED, NOT_INSTALLED
    }

    private final Context context;

    public PackageStateReader(Context context) {
        this.context = context;
    }

    public State getState(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // An installed package that the system has disabled still resolves, so the enabled
            // flag tells it apart from NOT_INSTALLED.
            return info.enabled ? State.ENABLED : State.DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return State.NOT_INSTALLED;
        }
    }

    /** The SHA-256 of the package's first signing certificate, as upper-case hex, or null. */
    @SuppressWarnings("deprecation")
    public String getAttribute(String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // With no signatures there is nothing to digest, so the result is null, as for a
            // missing package.
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            // Only the first certificate counts: a package signed by several yields the digest of
            // signatures[0] alone.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask maps the signed byte to 0..255. Each of the 32 digest bytes gives two
                // hex digits, so the result has 64 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The installed version code, or 0 when the package is missing. */
    public int getVersionCode(String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 marks a missing package, and it is below any positive version code.
            return 0;
        }
    }
}
