package common;

/** Whether a transaction belongs to the user personally or to an organisation. */
public enum TransactionCategory {
    /**
     * UserCategory has the same two constants, but the two enums are separate types.
     */
    PERSONAL,
    ORGANISATIONAL
}
