package app.core2;

/**
 * Contract exposing an ErrorInfo through getPolicy and an availability flag.
 */
public interface MessageLiteMarker {
    ErrorInfo getPolicy();
    boolean isAvailable();
}
