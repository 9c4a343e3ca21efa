package app.core2;

import android.content.Context;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds version numbers per key and provides the shared checker instance.
 */
public abstract class VersionChecker {

  private static final Map<String, Integer> minVersions = new HashMap<>();

  static {
    minVersions.put(NativeBridge.___78(206), 30_000_000);
    minVersions.put(NativeBridge.___78(207), 20_503_000);
    minVersions.put(NativeBridge.___78(208), 20_503_000);
    minVersions.put(NativeBridge.___78(209), 20_503_000);
    minVersions.put(NativeBridge.___78(210), 20_503_000);
    minVersions.put(NativeBridge.___78(211), 20_601_000);
    minVersions.put(NativeBridge.___78(212), 20_700_300);
    minVersions.put(NativeBridge.___78(213), 20_700_300);
  }

  /** Returns a {@link VersionChecker} instance. */
  public static VersionChecker getInstance() {
    return AvailabilityChecker.getInstance2();
  }

  /**
   * Returns the version value for the given context.
   */
  public abstract int getVersion(Context context);
}
