package app.core2;

/**
 * Registration level of the account. The order is part of the contract: screens and factories
 * dispatch on the ordinal (1-2 basic, 3 extended, 4 vetting confirmed, 5 plus).
 */
public enum AccountStatus {
    /**
     * The ordinal order is part of the contract; do not reorder. The levels make each pending
     * state equal to the level below it.
     */
    NONE(0),
    BASIC(1),
    APPLIED_FOR_EXTENDED(1),
    EXTENDED(2),
    VETTING_CONFIRMED(2),
    PLUS(3);

    private final int level;

    AccountStatus(int level) {
        this.level = level;
    }

    /** The level used for comparisons; a pending state counts as the level below it. */
    public int getLevel() {
        return level;
    }

    public String getName() {
        return name();
    }

    /** Reads a stored state by name; unknown or empty values give NONE. */
    public static AccountStatus parse(String value) {
        if (value != null) {
            for (AccountStatus status : values()) {
                // The name match ignores case, so "basic" gives BASIC.
                if (status.name().equalsIgnoreCase(value)) {
                    return status;
                }
            }
        }
        return NONE;
    }
}
