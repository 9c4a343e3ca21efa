/*
 * Reads a session's default config through a static helper.
 */
package app.core2;

public final class ResultAccessor {
    public static ListenableValue getResult(Session session) {
        return session.getDefaultConfig();
    }
}
