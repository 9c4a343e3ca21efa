package core;

/** The outcome of a transaction as the server reports it. */
public enum TransactionStatus {
    STARTED,
    APPROVED,
    CANCELED,
    EXPIRED;

    /** The status with this name (any case), or null for an unknown or missing one. */
    public static TransactionStatus fromValue(String value) {
        if (value != null) {
            for (TransactionStatus status : values()) {
                if (status.name().equalsIgnoreCase(value)) {
                    return status;
                }
            }
        }
        // Unlike valueOf, an unknown or null value gives null instead of throwing, so callers must
        // handle null.
        return null;
    }
}
