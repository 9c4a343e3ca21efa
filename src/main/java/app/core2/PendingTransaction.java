package app.core2;

import java.io.Serializable;

/** A transaction waiting for the user, as found in the pending list. */
public class PendingTransaction implements Serializable {
    private String id;
    private String relyingPartyId;
    private TransactionType type;
    private TransactionContext context;
    private AccountStatus requiredStatus;
    private AppVersion requiredVersion;

    public String getId() {
        return id;
    }

    public String getRelyingPartyId() {
        return relyingPartyId;
    }

    public TransactionType getType() {
        return type;
    }

    public TransactionContext getContext() {
        return context;
    }

    public AccountStatus getRequiredStatus() {
        return requiredStatus != null ? requiredStatus : AccountStatus.NONE;
    }

    /** The lowest app version that can handle the transaction. */
    public AppVersion getRequiredVersion() {
        return requiredVersion != null ? requiredVersion : new AppVersion(0);
    }

    /** An app version as a comparable code. */
    public static class AppVersion implements Serializable {
        private final int code;

        public AppVersion(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
