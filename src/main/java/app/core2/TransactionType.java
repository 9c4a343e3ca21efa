package app.core2;

/**
 * Kind of a transaction. TransactionManagerFactory dispatches on the ordinal: 0 login, 2 sign,
 * 4 ID protection, 8 organisation ID.
 */
public enum TransactionType {
    /**
     * Dispatch is by ordinal, so adding or reordering constants changes which manager is chosen.
     */
    LOGIN,
    ADD_NEW_DEVICE,
    SIGN,
    ADD_TEMPORARY_DEVICE,
    ID_PROTECTION,
    SHARED_CONTROL,
    VETTING,
    DISCONNECT,
    ORGANISATION_ID
}
