package app.core2;

/** Called when a task is canceled. */
public interface CanceledListener {
    /**
     * Runs on the executor given with it, not on the thread that cancels.
     */
    void onCanceled();
}
