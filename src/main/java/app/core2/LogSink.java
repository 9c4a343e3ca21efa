package app.core2;

/** Logs a message only the first time it is seen. */
public interface LogSink {
    void logOnce(String message);

    /**
     * Same as logOnce, but also passes along the throwable for the message.
     */
    void logOnceWithThrowable(String message, Throwable throwable);
}
