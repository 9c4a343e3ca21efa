package app.core2;

public final class ExecutorFactory {

    private static volatile ExecutorDelegate delegate = new DefaultExecutorDelegate(null);

    public static ExecutorDelegate getDelegate() {
        return delegate;
    }

}
