package app.core2;

/** A sequence of capture steps for taking a picture. */
public class CaptureFlow {
    /** A capture of the flow failed. */
    public static final class CaptureFailedException extends Exception {
        /**
         * Carries only a message; the second constructor also keeps the cause.
         */
        public CaptureFailedException(String message) {
            super(message);
        }

        public CaptureFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
