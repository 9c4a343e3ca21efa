/*
 * Builds and caches a string from the app's package name, its version name, a separator and the
 * device brand, using a fixed label when the brand is empty. If the package is not found, null is
 * returned and nothing is cached, so the next call tries again.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.core.NativeBridge;

public final class UserAgentProvider {
  private static String cachedUserAgent;

  public static String getUserAgent() {
    String userAgent = cachedUserAgent;
    if (userAgent != null) {
      return userAgent;
    } else {
      try {
        String packageName = FeidApplication.getInstance().getContext().getPackageName();
        PackageInfo packageInfo = FeidApplication.getInstance().getContext().getPackageManager().getPackageInfo(FeidApplication.getInstance().getContext().getPackageName(), 0);
        if (packageInfo != null) {
          // The version name is appended straight after the package name with no separator.
          packageName = packageName + packageInfo.versionName;
        }

        String brand = Build.BRAND;
        String brandLabel = NativeBridge.getString(14819);
        if (!TextUtils.isEmpty(brand)) {
          brandLabel = brand;
        }

        cachedUserAgent = packageName + NativeBridge.getString(14820) + brandLabel;
        return cachedUserAgent;
      } catch (PackageManager.NameNotFoundException e) {
        e.toString();
        return null;
      }
    }
  }
}
