package app.core2;

/** Builds the app's exceptions for an error code, with a default message when none is given. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** A local error; the mask's bit 1 marks the message as not given. */
    public static ActivityException createError(ErrorCode code, String message, Throwable cause, int defaultMask) {
        // The code's text replaces the message when bit 1 is set or the message is null. For
        // example, mask 2 with "x" gives String.valueOf(code).
        String text = (defaultMask & 2) != 0 || message == null ? String.valueOf(code) : message;
        return new ActivityException(code, text, cause);
    }

    /** An error the server reported; the mask's bit 1 marks the message as not given. */
    public static ActivityException createMobileError(MobileErrorCode code, String message, Throwable cause, int defaultMask) {
        // The same rule as createError applies: mask 0 with a non-null message keeps that message.
        String text = (defaultMask & 2) != 0 || message == null ? String.valueOf(code) : message;
        return new ActivityException(code, text, cause);
    }
}
