package app.core;

import android.app.Activity;
import android.content.Context;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Application base that initializes the native module.
 */
public class SecureApplication extends FeidApplication
{

   static {
     // Called twice in a row; the second call has an effect only if the first left initialization
     // incomplete.
     InitManager.ensureInitialized();
     InitManager.ensureInitialized();
   }

   /**
    * Called at the end of {@link #onCreate()}.
    */
  public void onStartup() { }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs after the base context is set, so initialization has a usable context before onCreate.
    InitManager.initializeWith(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Subclasses hook startup here; it always runs after the superclass onCreate.
    onStartup();
  }

  @Deprecated
  public static void legacyNoOp( final Activity app ) {
  }

}
