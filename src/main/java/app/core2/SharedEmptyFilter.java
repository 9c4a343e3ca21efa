/*
 * One shared ValueFilter; the private constructor keeps INSTANCE the only one.
 */
package app.core2;

public final class SharedEmptyFilter implements ValueFilter {
    public static final ValueFilter INSTANCE = new SharedEmptyFilter();

    private SharedEmptyFilter() {
    }
}
