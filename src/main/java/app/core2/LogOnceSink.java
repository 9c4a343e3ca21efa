/*
 * Records each distinct message string once in a set shared by all instances; the throwable
 * argument is not used.
 */
package app.core2;

import java.util.HashSet;
import java.util.Set;

public class LogOnceSink implements LogSink {
    private static final Set<String> loggedMessages = new HashSet();

    public void logOnce(String str) {
        if (!loggedMessages.contains(str)) {
            loggedMessages.add(str);
        }
    }

    public void logOnceWithThrowable(String str, Throwable th) {
        if (!loggedMessages.contains(str)) {
            loggedMessages.add(str);
        }
    }
}
