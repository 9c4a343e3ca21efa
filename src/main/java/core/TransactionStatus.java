package core;

/** The outcome of a transaction as the server reports it. */
public enum TransactionStatus {
    STARTED,
    APPROVED,
    CANCELED,
    EXPIRED
}
