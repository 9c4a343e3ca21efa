/*
 * Formats messages tagged with the current thread id and the simple class and method name of the
 * first caller outside DebugLog; logVerbose does so only while enabled is true. Timer2 collects
 * timed splits and, when dumped, formats each one with its offset from the previous split. It
 * dumps itself from finalize if it was never dumped.
 */
package app.core2;

import android.os.SystemClock;
import android.util.Log;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DebugLog {

    /**
     * Level 2 is Log.VERBOSE; the check runs once when the class loads.
     */
    public static boolean enabled = Log.isLoggable(NativeBridge.getString(20970), 2);
    private static final String TAG = DebugLog.class.getName();

    private static String formatMessage(String msg, Object... args) {
        // With null args the message is not passed through String.format, so a literal % in it is
        // kept as it is; warning relies on this.
        if (args != null) {
            msg = String.format(Locale.US, msg, args);
        }
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = NativeBridge.getString(20972);
        // Find the first frame outside this class
        for (int i = 2; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClassName().equals(TAG)) {
                String simpleClass = stackTrace[i].getClassName();
                // "a.b.Outer$Inner" becomes "Inner".
                simpleClass = simpleClass.substring(simpleClass.lastIndexOf('.') + 1);
                simpleClass = simpleClass.substring(simpleClass.lastIndexOf('$') + 1);
                caller = StringBuilderFactory.start(simpleClass, NativeBridge.getString(20971))
                        .append(stackTrace[i].getMethodName()).toString();
                break;
            }
        }
        return String.format(Locale.US, NativeBridge.getString(20973),
                new Object[]{Long.valueOf(Thread.currentThread().getId()), caller, msg});
    }

    public static void logInfo(String msg, Object... args) {
        formatMessage(msg, args);
    }

    /** Logs a warning message as it is. */
    public static void warning(String msg) {
        logWarn(msg, (Object[]) null);
    }

    public static void logWarn(String msg, Object... args) {
        formatMessage(msg, args);
    }

    public static void logError(Throwable t, String msg, Object... args) {
        formatMessage(msg, args);
    }

    public static void logVerbose(String msg, Object... args) {
        if (enabled) {
            formatMessage(msg, args);
        }
    }


    static class Timer2 {
        /**
         * Copied once when Timer2 is initialised; later changes to enabled do not reach it.
         */
        public static final boolean DEBUG_ENABLED = enabled;
        private final List < TimingEvent > events = new ArrayList < TimingEvent > ();
        private boolean finished = false;

        private static class TimingEvent {
            public final String label;
            public final long duration;
            public final long timestamp;

            public TimingEvent(String label, long duration, long timestamp) {
                this.label = label;
                this.duration = duration;
                this.timestamp = timestamp;
            }
        }

        public Timer2() {
        }

        /**
         * Splits are stamped with elapsedRealtime, so wall-clock changes do not skew the offsets;
         * adding a split after dump throws.
         */
        public synchronized void addSplit(String label, long duration) {
            if (this.finished) {
                throw new IllegalStateException(NativeBridge.getString(22101));
            }
            this.events.add(new TimingEvent(label, duration, SystemClock.elapsedRealtime()));
        }

        public synchronized void dump(String label) {
            this.finished = true;
            // With zero or one split, or with all splits in the same millisecond, total is 0 and
            // nothing is formatted. Example: timestamps 100, 130 and 180 give a total of 80 and
            // offsets of 0, 30 and 50.
            long total = this.events.size() == 0 ? 0 : this.events.get(this.events.size() - 1).timestamp - this.events.get(0).timestamp;
            if (total > 0) {
                long currentTime = this.events.get(0).timestamp;
                logInfo(NativeBridge.getString(22102), Long.valueOf(total), label);
                for (TimingEvent event : this.events) {
                    long logOffset = event.timestamp - currentTime;
                    logInfo(NativeBridge.getString(22103),
                            Long.valueOf(logOffset), Long.valueOf(event.duration), event.label);
                    currentTime = event.timestamp;
                }
            }
        }

        @Override
        public void finalize() throws Throwable {
            if (!this.finished) {
                dump(NativeBridge.getString(22104));
                logWarn(NativeBridge.getString(22105), new Object[0]);
            }
        }
    }
}
