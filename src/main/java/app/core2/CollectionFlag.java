/*
 * Decides once, at construction, whether collection is on and holds the answer in an
 * AtomicBoolean. A boolean stored under the key in the per-instrumentation-key preferences file
 * wins. Otherwise the manifest meta-data entry with that key is used, and failing both the answer
 * is true.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicBoolean;

public class CollectionFlag {

   private final Context context;

   private final SharedPreferences prefs;

   private final AtomicBoolean enabled;

   public CollectionFlag(Context context, String instrumentationKey, Marker5 provider) {
      // From API 24, a context that ResourceUtils does not report as device-protected is swapped
      // for its device-protected storage context before the package lookup.
      boolean inDirectBoot = Build.VERSION.SDK_INT >= 24 && !ResourceUtils.isDeviceProtected(context);
      this.context =
            inDirectBoot ? Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : null
                  : context;
      prefs = context.getSharedPreferences(NativeBridge.___78(13724) + instrumentationKey, 0);
      String key = NativeBridge.___78(13725);
      boolean isEnabled = true;

      if (prefs.contains(key)) {
         isEnabled = prefs.getBoolean(key, true);
      } else {
         // A NameNotFoundException is swallowed, so the flag falls back to true.
         try {
            PackageManager pm = this.context.getPackageManager();
            if (pm != null) {
               ApplicationInfo info =
                     pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
               if (info != null && info.metaData != null && info.metaData.containsKey(key)) {
                  isEnabled = info.metaData.getBoolean(key);
               }
            }
         } catch (PackageManager.NameNotFoundException exception) {
         }
      }

      this.enabled = new AtomicBoolean(isEnabled);
   }

   public boolean isEnabled() {
      return enabled.get();
   }
}
