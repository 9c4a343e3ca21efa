/*
 * Maps numeric error codes to named constants, each with a readable message; Lombok's
 * AllArgsConstructor generates the constructor that takes the code and the message. The codes are
 * grouped by thousands: 1000s for general server state, 2000s for person data and registration,
 * 3000s for authentication and transactions, 4011 for a relying-party check, 5000s for adding a
 * device and 7000s for shared control. fromCode turns a received number back into a constant, and
 * toString shows both fields.
 */
package app.core2;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum MobileErrorCode {
    INTERNAL_ERROR(1000, "Internal server error."),
    INVALID_PROTOCOL_VERSION(1001, "Specified protocol verion is not supported."),
    TOKEN_NOT_ASSIGNED_TO_USER(1002, "Token is not assigned to user. Probably user has upgraded to plus, but " +
            "device is still on basic"),
    PRIMARY_EMAIL_DOESNT_EXIST(1003, "Primary email doesn't exist."),
    SYSTEM_MAINTENANCE(1004, "System is under maintenance."),

    INVALID_PERSON_DATA(2000, "Invalid person data"),
    LOOKUP_SERVICE_UNAVAILABLE(2001, "Lookup service is unavailable at the moment"),
    EMAIL_ALREADY_EXISTS(2002, "Registration email already exists in database."),
    EMAIL_DOES_NOT_EXIST(2003, "Restore email does not exist in database."),

    AUTHENTICATION_FAILED(3000, "Failed to authenticate ocra."),
    TRANSACTION_HAS_EXPIRED(3001, "Transaction has expired."),
    TOKEN_LOCKED(3002, "Token is in locked state"),
    AUTHENTICATION_FAILED_LAST_ATTEMPT(3003, "Last attempt before token is locked."),
    TRANSACTION_IS_ALREADY_BOUND(3004, "Transaction reference is already bound to uuid."),
    TRANSACTION_IS_REJECTED(3005, "Transaction is rejected"),
    CUSTOM_IDENTIFIER_NOT_SET(3006, "Custom identifier is not set for this user."),
    TOKEN_DEACTIVATION_IN_PROGRESS(3007, "Token deactivation in progress."),
    ORGANISATION_ID_NOT_SET(3008, "Organisation ID is not set for this user."),
    TEMPORARY_DEVICE_INVALID_TRANSACTION_CONTEXT(3009, "Temporary device is not allowed to approve personal context transactions."),
    TEMPORARY_DEVICE_INVALID_RP(3010, "Temporary device attempting to approve transaction of another relying party."),
    TEMPORARY_DEVICE_INVALID_TRANSACTION_TYPE(3011, "Temporary device is allowed to approve " +
            "only login type of transaction."),

    // IA
    IA_RELYING_PARTY_NOT_ENABLED(4011, "Relying party is not enabled."),

    // Add new device
    ADD_NEW_DEVICE_PROCESS_ID_IS_NOT_CHECKED(5000, "ProcessId is not checked. Please restart the process."),
    ADD_NEW_DEVICE_PROCESS_INTERRUPTED(5001, "Adding new device process interrupted."),
    ADD_NEW_DEVICE_MAX_NUMBER_OF_DEVICES_REACHED(5002, "User already has max number of tokens"),

    // Shared control
    SHARED_CONTROL_HELPING_NOT_ALLOWED(7000, "Helper already has person who is helping him."),
    SHARED_CONTROL_INVALID_REGISTRATION_STATE(7001, "Invalid registration state for Shared Control."),
    SHARED_CONTROL_CODE_EXPIRED(7002, "Shared control code has expired."),
    SHARED_CONTROL_ALREADY_HAS_HELPER(7003, "User already has a helper.");

    /**
     * Each code must stay unique, because fromCode returns the first constant whose code matches.
     */
    private final int code;
    private final String message;

    /**
     * Scans values() in declaration order, so each lookup is linear in the number of constants.
     * fromCode(3002) returns TOKEN_LOCKED, while an unlisted number such as 6000 throws
     * IllegalArgumentException rather than returning null.
     */
    public static MobileErrorCode fromCode(int code) {
        for (MobileErrorCode mobileErrorCode : values()) {
            if (mobileErrorCode.code == code) {
                return mobileErrorCode;
            }
        }
        throw new IllegalArgumentException("There is no error code with code: " + code);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // For example, TOKEN_LOCKED prints as MobileErrorCode{code=3002, message=Token is in
        // locked state}.
        return "MobileErrorCode{code=" + code + ", message=" + message + '}';
    }
}
