package app.core2;

import java.io.IOException;

/** Thrown when input bytes are not a valid protocol message. */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }

    /**
     * The factories return the exception rather than throwing it, so callers write "throw
     * InvalidProtocolException.truncatedInput()".
     */
    public static InvalidProtocolException truncatedInput() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /**
     * Covers a length prefix that reads as negative.
     */
    public static InvalidProtocolException negativeSize() {
        return new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolException limitExceeded() {
        return new InvalidProtocolException("Protocol message was too large.");
    }

    public static InvalidProtocolException invalidUtf8() {
        return new InvalidProtocolException("Protocol message had invalid UTF-8.");
    }
}
