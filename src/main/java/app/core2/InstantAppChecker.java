/*
 * Reports whether the app runs as an instant app, caching the answer in static fields keyed on the
 * application context. When MediaSessionCompat.isAtLeastO() is true, it asks
 * PackageManager.isInstantApp. Otherwise it tries to load a class named by NativeBridge.lookup and
 * counts success as an instant app.
 */
package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public class InstantAppChecker {
   private static Context appContext;
   private static Boolean instantAppCache;

   /**
    * synchronized guards both static fields. The cache is used only when the same application
    * context object, compared by identity, is passed again; any other context recomputes the
    * answer and replaces the cache.
    */
   public static synchronized boolean isInstantApp2(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (appContext != null && instantAppCache != null && appContext == applicationContext) {
         return (Boolean)instantAppCache;
      } else {
         // Clearing first means that if the check throws anything other than
         // ClassNotFoundException, the cache stays null and the next call recomputes instead of
         // reusing an old answer.
         instantAppCache = null;
         if (MediaSessionCompat.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
         } else {
            try {
               context.getClassLoader().loadClass(NativeBridge.lookup(21546));
               instantAppCache = true;
            } catch (ClassNotFoundException e) {
               instantAppCache = false;
            }
         }

         // The key is stored only after a value exists, so the key and the value change together.
         appContext = applicationContext;
         return (Boolean)instantAppCache;
      }
   }
}
