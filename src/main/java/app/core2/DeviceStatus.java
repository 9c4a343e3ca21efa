package app.core2;

/** The latest status reported for this device: its account level. */
public class DeviceStatus {
    /**
     * Set once in the constructor and never changed.
     */
    private final AccountStatus accountStatus;

    public DeviceStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }
}
