/*
 * Picks one exception handler when the class loads and routes every handle call to it. The SDK
 * level is read reflectively, and 19 (KITKAT) or above selects SdkThrowableHandler. Below that, a
 * boolean system property chooses between the stack-printing default and the legacy handler. Any
 * throwable during selection is reported on standard error, and the default handler is used.
 */
package app.core2;

import android.os.Build;

import app.core.NativeBridge;

import java.lang.reflect.Field;

public final class PlatformThrowables {

    static {
        ExceptionHandler selected;
        Integer sdkInt = null;

        try {
            try {
                // A failed reflective read leaves sdkInt null, which leads to the non-SDK branch
                // below rather than aborting selection.
                Field sdkIntField = Class.forName(NativeBridge.getString(3238)).getField(NativeBridge.getString(3239));
                sdkInt = (Integer) sdkIntField.get(null);
            } catch (Exception e) {
                System.err.println(NativeBridge.getString(3240));
                e.printStackTrace(System.err);
            }
            if (sdkInt != null && sdkInt >= Build.VERSION_CODES.KITKAT) {
                selected = new SdkThrowableHandler();
            } else {
                // Boolean.getBoolean is true only when the named system property exists and equals
                // true, ignoring case.
                if (Boolean.getBoolean(NativeBridge.getString(3241))) {
                    selected = new DefaultThrowableHandler();
                } else {
                    selected = new LegacyThrowableHandler();
                }

            }
        } catch (Throwable t) {
            System.err.println(
                    NativeBridge.getString(3242)
                            + DefaultThrowableHandler.class.getName()
                            + NativeBridge.getString(3243));
            t.printStackTrace(System.err);
            selected = new DefaultThrowableHandler();
        }

        handler = selected;
        if (sdkInt != null) {
            sdkInt.intValue();
        }
    }

    private static final ExceptionHandler handler;

    public static void handle(Throwable e) {
        // Every call goes to the handler fixed during class initialisation.
        handler.handle(e);
    }

    /**
     * Prints the stack trace of the throwable.
     */
    static final class DefaultThrowableHandler extends ExceptionHandler {
        @Override
        public final void handle(Throwable e) {
            e.printStackTrace();
        }
    }


}
