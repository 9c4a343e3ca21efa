// Stand-in for the document-recognition SDK's logger (com.microblink.util.e, not served).
package com.microblink.util;

import android.util.Log;

/** Logs through android.util.Log; the tag is the caller's class name. Letters name the level. */
public final class e {
    /** Log levels, quietest first. */
    public enum a {
        LOG_QUIET,
        LOG_ERRORS_ONLY,
        LOG_WARNINGS_AND_ERRORS,
        LOG_INFORMATION,
        LOG_VERBOSE
    }

    private static volatile a level = a.LOG_WARNINGS_AND_ERRORS;

    private e() {
    }

    /** The current log level. */
    public static a e() {
        return level;
    }

    public static void j(a newLevel) {
        level = newLevel;
    }

    private static String tag(Object caller) {
        if (caller == null) {
            return "microblink";
        }
        Class<?> cls = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return cls.getSimpleName();
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException ex) {
            return message;
        }
    }

    private static void log(a min, int priority, Object caller, Throwable t, String message, Object... args) {
        if (level.ordinal() < min.ordinal()) {
            return;
        }
        String text = format(message, args);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag(caller), text);
    }

    /** Debug. */
    public static void b(Object caller, String message, Object... args) {
        log(a.LOG_VERBOSE, Log.DEBUG, caller, null, message, args);
    }

    public static void b(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_VERBOSE, Log.DEBUG, caller, t, message, args);
    }

    /** Error. */
    public static void c(Object caller, String message, Object... args) {
        log(a.LOG_ERRORS_ONLY, Log.ERROR, caller, null, message, args);
    }

    public static void c(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_ERRORS_ONLY, Log.ERROR, caller, t, message, args);
    }

    /** Information. */
    public static void f(Object caller, String message, Object... args) {
        log(a.LOG_INFORMATION, Log.INFO, caller, null, message, args);
    }

    public static void f(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_INFORMATION, Log.INFO, caller, t, message, args);
    }

    /** Warning. */
    public static void g(Object caller, String message, Object... args) {
        log(a.LOG_WARNINGS_AND_ERRORS, Log.WARN, caller, null, message, args);
    }

    public static void g(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_WARNINGS_AND_ERRORS, Log.WARN, caller, t, message, args);
    }

    /** Verbose. */
    public static void h(Object caller, String message, Object... args) {
        log(a.LOG_VERBOSE, Log.VERBOSE, caller, null, message, args);
    }

    public static void h(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_VERBOSE, Log.VERBOSE, caller, t, message, args);
    }

    /** Warning with a throwable. */
    public static void i(Object caller, String message, Object... args) {
        log(a.LOG_WARNINGS_AND_ERRORS, Log.WARN, caller, null, message, args);
    }

    public static void i(Object caller, Throwable t, String message, Object... args) {
        log(a.LOG_WARNINGS_AND_ERRORS, Log.WARN, caller, t, message, args);
    }
}
