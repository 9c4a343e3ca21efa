/*
 * An Exception subtype carrying a message and a cause.
 */
package app.core2;

public class LoadException2 extends Exception {
    public LoadException2(String str, Throwable th) {
        super(str, th);
    }
}
