package app.core2;

/** Called with the exception when a task fails. */
public interface FailureHandler {
    void onFailure(Exception exception);
}
