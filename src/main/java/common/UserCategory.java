package common;

/** Whom an offer is shown to. */
public enum UserCategory {
    /**
     * Same constants as TransactionCategory, but a separate type used for offers.
     */
    PERSONAL,
    ORGANISATIONAL
}
