package app.core2;

/** Work run by a {@link TaskRunner}. */
public interface BackgroundJob {
    /**
     * Declared to throw Exception, so jobs need not wrap checked failures.
     */
    void execute() throws Exception;
}
