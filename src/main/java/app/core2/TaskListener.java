package app.core2;

/** Told when a picture task fails. */
public interface TaskListener {
    /**
     * Gets the error that made the picture task fail.
     */
    void fail(Throwable error);
}
