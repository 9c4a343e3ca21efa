/*
 * Reads the string option stored under StringRewriter.stringKey and passes the caller's fallback
 * as its default.
 */
package app.core2;

public final class StringOptionReader {
    public static String getStringOption(StringRewriter options, String fallback) {
        return options.get(StringRewriter.stringKey, fallback);
    }
}
