// Stand-in for com.huawei.hms.framework.common.Logger (Huawei HMS network framework, not served):
// the log calls the GRS client makes, written to android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    private static String format(Object msg, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            if (!(arg instanceof Throwable)) {
                text.append(' ').append(arg);
            }
        }
        return text.toString();
    }

    private static Throwable thrown(Object... args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }

    public static void v(String tag, Object msg, Object... args) {
        Log.v(tag, format(msg, args), thrown(args));
    }

    public static void i(String tag, Object msg, Object... args) {
        Log.i(tag, format(msg, args), thrown(args));
    }

    public static void w(String tag, Object msg, Object... args) {
        Log.w(tag, format(msg, args), thrown(args));
    }

    public static void e(String tag, Object msg, Object... args) {
        Log.e(tag, format(msg, args), thrown(args));
    }
}
