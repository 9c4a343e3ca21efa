package app.core2;

/**
 * Two states only, in ordinal order LOST then ESTABLISHED.
 */
public enum ConnectionState {
    /*
     * Represent the case of a lost connection
     */
    LOST,

    /*
     * Represent the case of a started connection
     */
    ESTABLISHED
}
