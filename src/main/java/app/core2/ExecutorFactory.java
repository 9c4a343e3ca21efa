/*
 * Holds one ExecutorDelegate in a volatile static field, starting with a DefaultExecutorDelegate.
 * Both getters return that same reference.
 */
package app.core2;

public final class ExecutorFactory {

    private static volatile ExecutorDelegate delegate = new DefaultExecutorDelegate(null);

    public static ExecutorDelegate getDelegate() {
        return delegate;
    }

    /** Same as {@link #getDelegate}. */
    public static ExecutorDelegate getInstance() {
        return delegate;
    }
}
