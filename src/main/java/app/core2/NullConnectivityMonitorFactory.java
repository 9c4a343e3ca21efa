package app.core2;

/** The application's lifecycle: always started, so each new observer is started at once. */
public class NullConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    /**
     * Nothing is kept: release is called on the observer at once, before this returns.
     */
    @Override
    public void addObserver(Lifecycle observer) {
        observer.release();
    }

    /**
     * addObserver keeps nothing, so removal has nothing to undo.
     */
    @Override
    public void removeObserver(Lifecycle observer) {
    }
}
