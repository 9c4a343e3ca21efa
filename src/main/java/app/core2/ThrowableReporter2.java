/*
 * Picks, once at class load, how suppressed exceptions are attached, and reportSuppressed forwards
 * each call to that choice. A version integer is read reflectively from a class and field named by
 * NativeBridge strings. A value of 19 or more selects ModernReporter. Otherwise a boolean system
 * property picks between LegacyReporter and the no-op DisabledReporter.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.PrintStream;

public final class ThrowableReporter2 {

    private static final ThrowableReporterBase REPORTER;

    static {
        Integer version = null;
        ThrowableReporterBase reporter;
        try {
            try {
                Class clazz = Class.forName(NativeBridge.getString(15336));
                version = (Integer) clazz.getField(NativeBridge.getString(15337)).get((Object) null);
            } catch (Exception e) {
                System.err.println(NativeBridge.getString(15338));
                e.printStackTrace(System.err);
            }

            if (version != null && version.intValue() >= 19) {
                reporter = new ModernReporter();
            } else {
                String propertyName = NativeBridge.getString(15339);
                // If the property reads true, DisabledReporter is used; if it is false or unset,
                // LegacyReporter is used.
                reporter = !Boolean.getBoolean(propertyName) ? (ThrowableReporterBase) (new LegacyReporter()) : (ThrowableReporterBase) (new DisabledReporter());
            }
        } catch (Throwable t) {
            PrintStream err = System.err;
            int nameLength = DisabledReporter.class.getName().length();
            StringBuilder message = new StringBuilder(133 + nameLength);
            String messageStart = NativeBridge.getString(15340);
            message.append(messageStart).append(DisabledReporter.class.getName()).append(NativeBridge.getString(15341));
            err.println(message.toString());
            t.printStackTrace(System.err);
            reporter = new DisabledReporter();
        }

        REPORTER = reporter;
        if (version != null) {
            version.intValue();
        }
    }

    public static void reportSuppressed(Throwable t, Throwable suppressed) {
        REPORTER.addSuppressed(t, suppressed);
    }

    /**
     * Ignores every call, so suppressed exceptions are dropped.
     */
    static final class DisabledReporter extends ThrowableReporterBase {
        public DisabledReporter() {
        }

        @Override
        public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        }
    }

}
