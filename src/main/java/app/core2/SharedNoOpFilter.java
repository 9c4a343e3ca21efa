/*
 * Single shared ValueFilter instance, with a private constructor so no other instance can be made.
 */
package app.core2;

public final class SharedNoOpFilter implements ValueFilter {
    public static final ValueFilter INSTANCE = new SharedNoOpFilter();

    private SharedNoOpFilter() {
    }
}
