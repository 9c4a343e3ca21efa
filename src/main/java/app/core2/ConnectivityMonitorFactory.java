package app.core2;

/** Tells its {@link Lifecycle} observers when their host is started, stopped or destroyed. */
public interface ConnectivityMonitorFactory {
    void addObserver(Lifecycle observer);

    /**
     * A removed observer gets no further start, stop or destroy calls.
     */
    void removeObserver(Lifecycle observer);
}
