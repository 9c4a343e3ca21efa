package app.core2;

/** Something in progress that can be cancelled. */
public interface Cancellable {
    boolean isDone();

    boolean isCancelled();

    boolean cancel();
}
