/*
 * Static checks on packages named by NativeBridge strings. isGmsPackageValid caches one signature
 * check in static flags. getPlayServicesStatus checks the app's metadata version, optionally a
 * companion package, and then the main package's signature, version and enabled flag, and returns
 * an int status that isUserResolvable classifies. The remaining helpers read a version code,
 * create a package context or delegate to library wrappers.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.zzag;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.Wrappers;

import app.core.NativeBridge;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayServicesUtil {
   @Deprecated
   public static final int playServicesVersionCode;
   /**
    * Set in the finally block of the first call, so later calls reuse gmsPackageValid even when
    * the package lookup threw.
    */
   private static boolean gmsPackageChecked;
   private static boolean gmsPackageValid;
   public static final AtomicBoolean initialized;
   private static final AtomicBoolean versionCheckDisabled;

   static {
      playServicesVersionCode = 0;
      NativeBridge.register(PlayServicesUtil.class, 279);
      initialized = new AtomicBoolean();
      versionCheckDisabled = new AtomicBoolean();
   }

   public PlayServicesUtil() {
   }

   public static boolean isGmsPackageValid(Context context) {
      if (!gmsPackageChecked) {
         try {
            PackageInfo info = Wrappers.packageManager(context).getPackageInfo(NativeBridge.getString(21979), 64);
            GoogleSignatureVerifier.getInstance(context);
            // Valid only when the info exists, zzb with false returns false and zzb with true
            // returns true.
            if (info != null && !GoogleSignatureVerifier.zzb(info, false) && GoogleSignatureVerifier.zzb(info, true)) {
               gmsPackageValid = true;
            } else {
               gmsPackageValid = false;
            }
         } catch (PackageManager.NameNotFoundException e) {
            // package not installed: the flag keeps its previous value
         } finally {
            gmsPackageChecked = true;
         }
      }

      // When the package is not valid, the result is still true for every Build.TYPE except the
      // one string compared here.
      if (gmsPackageValid) {
         return true;
      } else {
         String buildType = Build.TYPE;
         return !NativeBridge.getString(21980).equals(buildType);
      }
   }

   @Deprecated
   public static int getPlayServicesStatus(Context context, int minVersion) {
      try {
         context.getResources().getString(PlayServicesIds.common_google_play_services_unknown_issue);
      } catch (Throwable e) {
      }

      String packageName = context.getPackageName();
      String gmsPackage = NativeBridge.getString(21981);
      // The metadata version check is skipped when this app's own package name equals gmsPackage,
      // or when versionCheckDisabled is set.
      if (!gmsPackage.equals(packageName)) {
         if (!versionCheckDisabled.get()) {
            int metadataVersion = zzag.zza(context);
            // A metadata value of 0 throws one fixed message; any value other than 12451000 throws
            // a message built from the expected and found values.
            if (metadataVersion == 0) {
               throw new IllegalStateException(NativeBridge.getString(21985));
            }

            if (metadataVersion != 12451000) {
               StringBuilder builder = new StringBuilder(320);
               builder.append(NativeBridge.getString(21982));
               builder.append(12451000);
               builder.append(NativeBridge.getString(21983));
               builder.append(metadataVersion);
               builder.append(NativeBridge.getString(21984));
               throw new IllegalStateException(builder.toString());
            }
         }
      }

      boolean firstDeviceCheck = DeviceProperties.isWearableWithoutPlayStore(context);
      // The companion package is checked only when both DeviceProperties calls return false.
      boolean checkCompanion = !firstDeviceCheck && !DeviceProperties.zzb(context);

      MediaSessionCompat.checkArgument(minVersion >= 0);
      PackageManager packageManager = context.getPackageManager();
      PackageInfo companionInfo = null;
      if (checkCompanion) {
         try {
            // The flags include the 64 bit, which fills the signatures array read further down.
            companionInfo = packageManager.getPackageInfo(NativeBridge.getString(21986), 8256);
         } catch (PackageManager.NameNotFoundException e) {
            return 9;
         }
      }

      PackageInfo gmsInfo;
      try {
         gmsInfo = packageManager.getPackageInfo(gmsPackage, 64);
      } catch (PackageManager.NameNotFoundException e) {
         return 1;
      }

      GoogleSignatureVerifier.getInstance(context);
      if (GoogleSignatureVerifier.zzb(gmsInfo, true)) {
         if (checkCompanion) {
            // Status 9 when the companion fails zzb or its first signature differs from the main
            // package's first signature.
            if (!GoogleSignatureVerifier.zzb(companionInfo, true) || !companionInfo.signatures[0].equals(gmsInfo.signatures[0])) {
               return 9;
            }
         }

         int installedVersion;
         if (gmsInfo.versionCode == -1) {
            installedVersion = -1;
         } else {
            // Version codes are compared in thousands. Installed 12451030 becomes 12451 and
            // minVersion 12450999 becomes 12450, so the check passes; -1 is kept as -1 on either
            // side.
            installedVersion = gmsInfo.versionCode / 1000;
         }

         if (minVersion == -1) {
            // Keeps -1 as it is, because dividing it by 1000 would give 0.
            minVersion = -1;
         } else {
            minVersion = minVersion / 1000;
         }

         if (installedVersion < minVersion) {
            return 2;
         } else {
            ApplicationInfo applicationInfo = gmsInfo.applicationInfo;
            // applicationInfo can be missing from the PackageInfo. It is then fetched separately,
            // and if the package is not found, the method logs through Log.wtf and returns 1.
            if (applicationInfo == null) {
               try {
                  applicationInfo = packageManager.getApplicationInfo(gmsPackage, 0);
               } catch (PackageManager.NameNotFoundException e) {
                  Log.wtf(NativeBridge.getString(21987), NativeBridge.getString(21988), e);
                  return 1;
               }
            }

            // 3 when the package is disabled, 0 when every check passed.
            return !applicationInfo.enabled ? 3 : 0;
         }
      } else {
         return 9;
      }
   }

   @Deprecated
   @TargetApi(19)
   public static boolean validatePackageName(Context context, int uid, String packageName) {
      return Wrappers.packageManager(context).zza(uid, packageName);
   }

   @Deprecated
   public static int getVersionCode(Context context) {
      PackageInfo packageInfo;
      try {
         packageInfo = context.getPackageManager().getPackageInfo(NativeBridge.getString(21977), 0);
      } catch (PackageManager.NameNotFoundException e) {
         return 0;
      }

      // Returns versionCode unchanged, or 0 when the package is not found.
      return packageInfo.versionCode;
   }

   @Deprecated
   public static String getErrorString(int status) {
      return ParcelResult.statusString(status);
   }

   public static Context getRemoteContext(Context context) {
      try {
         // Returns null instead of throwing when the package is not installed.
         context = context.createPackageContext(NativeBridge.getString(21978), 3);
         return context;
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }
   }

   @Deprecated
   public static boolean isUserResolvable(int status) {
      // These are the failure codes getPlayServicesStatus returns: 1 for a missing package, 2 for
      // a version that is too old, 3 for a disabled package and 9 for a signature or companion
      // failure. 0 and any other value give false.
      return status == 1 || status == 2 || status == 3 || status == 9;
   }
}
