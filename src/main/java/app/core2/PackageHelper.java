/*
 * Thin wrapper over one Context and its PackageManager. It checks permissions, looks up packages,
 * applications and labels, and checks callers by the uid that Binder reports. Each call fetches
 * the PackageManager again. Lookups pass NameNotFoundException on to the caller instead of
 * handling it.
 */
package app.core2;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public class PackageHelper {
   private final Context context;

   public PackageHelper(Context context) {
      this.context = context;
   }

   public int checkPermission2(String permission) {
      // The permission counts as granted if either the IPC caller or this process holds it. The
      // result is PERMISSION_GRANTED or PERMISSION_DENIED.
      return this.context.checkCallingOrSelfPermission(permission);
   }

   public int checkPackagePermission(String permission, String packageName) {
      return this.context.getPackageManager().checkPermission(permission, packageName);
   }

   public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
      // Resolves the ApplicationInfo with flags 0 first and then asks for its label. An unknown
      // package therefore throws NameNotFoundException before any label lookup.
      return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
   }

   public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public final String[] getPackagesForUid2(int uid) {
      return this.context.getPackageManager().getPackagesForUid(uid);
   }

   public boolean isCallerInstantApp() {
      // When the caller is this same process, the instant-app answer comes from InstantAppChecker
      // for this context.
      if(Binder.getCallingUid() == android.os.Process.myUid()) {
         return InstantAppChecker.isInstantApp2(this.context);
      }

      // For other callers, the uid is resolved to a package name and isInstantApp(String) is used.
      // That call needs the Android O level checked through MediaSessionCompat.isAtLeastO. Older
      // levels, or a uid with no name, give false.
      if(MediaSessionCompat.isAtLeastO()) {
         String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
         if(nameForUid != null) {
            return this.context.getPackageManager().isInstantApp(nameForUid);
         }
      }

      return false;
   }

   public final PackageInfo getPackageInfoWithSignatures(String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, 64);
   }

   @TargetApi(19)
   public final boolean checkAppOp(int uid, String packageName) {
      try {
         ((AppOpsManager)this.context.getSystemService(NativeBridge.___78(20656))).checkPackage(uid, packageName);
         return true;
      } catch (SecurityException e) {
         return false;
      }
   }
}
