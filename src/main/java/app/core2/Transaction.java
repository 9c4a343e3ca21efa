package app.core2;

import java.io.Serializable;
import java.util.List;

/**
 * A transaction sent to the user for approval: who asks (relying party), what kind, in which
 * context, the level the account needs, and the texts and attributes to show.
 */
public class Transaction implements Serializable {
    /**
     * With no serialVersionUID declared, changing these fields changes the serialized form.
     */
    private String id;
    private String reference;
    private String relyingPartyId;
    private TransactionType type;
    private TransactionContext transactionContext;
    private ParticipantRole role;
    private AccountStatus requiredStatus;
    private String title;
    private String text;
    private String pinData;
    private List<ShareAttribute> attributes;
    private String description;
    private String relyingPartyName;
    private String organisationId;
    private String pinId;
    private long expiryTime;
    private AppVersion requiredVersion;

    public String getId() {
        return id;
    }

    /** The server's reference used when fetching, approving or declining. */
    public String getReference() {
        // Falls back to the id when no reference was sent.
        return reference != null ? reference : id;
    }

    public String getRelyingPartyId() {
        return relyingPartyId;
    }

    public TransactionType getType() {
        return type;
    }

    public TransactionContext getTransactionContext() {
        return transactionContext;
    }

    /**
     * Returns the same field as getTransactionContext.
     */
    public TransactionContext getContext() {
        return transactionContext;
    }

    /** The user's role in a shared-control transaction; null for an ordinary one. */
    public ParticipantRole getRole() {
        return role;
    }

    public AccountStatus getRequiredStatus() {
        // Never null: a missing status reads as NONE.
        return requiredStatus != null ? requiredStatus : AccountStatus.NONE;
    }

    public AccountStatus getRequiredLevel() {
        return getRequiredStatus();
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getPinData() {
        return pinData;
    }

    /**
     * Returns the same field as getId.
     */
    public String getTransactionId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getRelyingPartyName() {
        return relyingPartyName;
    }

    public String getDisplayName() {
        // Falls back to the relying party id when no name was sent; both may be null.
        return relyingPartyName != null ? relyingPartyName : relyingPartyId;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getPinId() {
        return pinId;
    }

    /** When the transaction expires, in server milliseconds. */
    public long getExpiryTime() {
        // 0 when the field was never set.
        return expiryTime;
    }

    /** The lowest app version that can handle the transaction. */
    public AppVersion getRequiredVersion() {
        // A missing version reads as code 0, as a new object each call; AppVersion has no equals,
        // so compare codes.
        return requiredVersion != null ? requiredVersion : new AppVersion(0);
    }

    public List<ShareAttribute> getAttributes() {
        return attributes;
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
