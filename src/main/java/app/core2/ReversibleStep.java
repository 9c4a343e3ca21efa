package app.core2;

/** A step that can be applied and, if a later step fails, reverted. */
public interface ReversibleStep {
    /** Thrown when a step cannot be applied. */
    class StepFailedException extends Exception {
        public StepFailedException(String message) {
            super(message);
        }

        public StepFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * On failure, throws StepFailedException; the step is reverted only if a later step fails.
     */
    void apply() throws StepFailedException;

    void revert();
}
