/*
 * Offers one entry point per log level, but each only shortens the tag and then discards it;
 * messages and throwables are never written anywhere.
 */
package app.core2;

import android.os.Build;

/**
 * Logging calls are no-ops; only the tag is truncated.
 */
public final class LogHelper {

  public static void logVerbose(String logTag, String message) {
    truncateTag(logTag);
  }

  public static void logDebug(String logTag, String message) {
    truncateTag(logTag);
  }

  public static void logInfo(String logTag, String message) {
    truncateTag(logTag);
  }

  public static void logWarning(String logTag, String message) {
    truncateTag(logTag);
  }

  public static void logError(String logTag, String message, Throwable ignoredThrowable) {
    truncateTag(logTag);
  }

  public static void logFatal(String logTag, String message, Throwable ignoredThrowable) {
    truncateTag(logTag);
  }

  /**
   * Example: a 30-character tag on API 23 becomes its first 23 characters, while on API 24 or
   * later, or with 23 characters or fewer, it is returned whole. A null tag throws from length().
   */
  private static String truncateTag(String logTag) {
    if (23 < logTag.length() && Build.VERSION.SDK_INT < 24) {
      return logTag.substring(0, 23); // Log tags are limited to 23 characters before API 24.
    }
    return logTag;
  }

  public static void logException(String logTag, String message, Throwable ignoredThrowable) {
    truncateTag(logTag);
  }
}
