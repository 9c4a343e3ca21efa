package app.core2;

/** A value that changes over time, such as a camera's state. */
public interface StateObservable<T> {
    /** The current value. */
    ExecutableFuture<T> fetchData();
}
