/*
 * Each method builds a prefixed tag, and logFormatted, logDebug and logTrace also format the
 * message with String.format. Neither result is returned or stored, so a call produces no output,
 * though a format that does not match its arguments still throws IllegalFormatException.
 */
package app.core2;

import app.core.NativeBridge;

public final class MessageLogger {

  public static void logFormatted(String str, String format, Object... args) {
    buildTag(str);
    String.format(format, args);
  }

  public static void logDebug(String str, String format, Object obj) {
    buildTag(str);
    String.format(format, obj);
  }
  
  public static void logMessage(String str, String format) {
    buildTag(str);
  }

  public static void logTrace(String str, String format, Object obj) {
    buildTag(str);
    String.format(format, obj);
  }

  public static void logThrowable(String str, String format, Throwable th) {
    buildTag(str);
  }

  private static String buildTag(String format) {
    return StringBuilderFactory.concat(NativeBridge.___78(12832), format);
  }

}
