/*
 * Serializable holder for a share request: texts, relying-party details, status, kind, level,
 * expiry, requested attributes, transaction context and role. The context is stored as the string
 * from getTransactionContext and mapped back to a constant on read, with PERSONAL as the default
 * both ways. equals and hashCode cover all twelve fields.
 */
package app.core2;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ShareRequest implements Serializable {
    private String text;
    private String reference;
    private String relyingPartyId;
    private String relyingPartyName;
    private String title;
    private DeliveryStatus status;
    private RequestKind type;
    private AccountStatus minRegistrationLevel;
    private long expiryTime;
    private List<ShareAttribute> shareAttributes;
    /**
     * Holds the context's string value, not the constant, so getContext maps it back.
     */
    private String context;
    private ParticipantRole sharedControlRole;

    public ShareRequest() {
    }

    public void setContext(TransactionContext context) {
        // A null argument stores PERSONAL's value.
        this.context = (context == null ? TransactionContext.PERSONAL : context).getTransactionContext();
    }

    public TransactionContext getContext() {
        // Falls back to PERSONAL when no constant matches the stored value
        TransactionContext result = TransactionContext.PERSONAL;
        // A field never set holds null, which matches only a constant whose value is also null;
        // otherwise PERSONAL is returned.
        for (TransactionContext candidate : TransactionContext.values()) {
            if (Objects.equals(candidate.getTransactionContext(), context)) {
                result = candidate;
                break;
            }
        }
        return result;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public AccountStatus getMinRegistrationLevel() {
        return minRegistrationLevel;
    }

    public String getReference() {
        return reference;
    }

    public String getRelyingPartyId() {
        return relyingPartyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs an exact class match, so a subclass instance never equals a ShareRequest.
        if (o == null || ShareRequest.class != o.getClass()) return false;
        ShareRequest other = (ShareRequest) o;
        // Enum fields compare by identity, and shareAttributes uses List.equals, so both order and
        // elements count.
        return expiryTime == other.expiryTime
                && Objects.equals(text, other.text)
                && Objects.equals(reference, other.reference)
                && Objects.equals(relyingPartyId, other.relyingPartyId)
                && Objects.equals(relyingPartyName, other.relyingPartyName)
                && Objects.equals(title, other.title)
                && status == other.status
                && type == other.type
                && minRegistrationLevel == other.minRegistrationLevel
                && Objects.equals(shareAttributes, other.shareAttributes)
                && Objects.equals(context, other.context)
                && sharedControlRole == other.sharedControlRole;
    }

    public String getRelyingPartyName() {
        return relyingPartyName;
    }

    public List<ShareAttribute> getShareAttributes() {
        // Returns the held list itself, so changes made through it alter this request and its
        // hash.
        return shareAttributes;
    }

    public ParticipantRole getSharedControlRole() {
        return sharedControlRole;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes expiryTime and hashes the same twelve fields that equals compares,
        // keeping the two consistent.
        return Objects.hash(
                text,
                reference,
                relyingPartyId,
                relyingPartyName,
                title,
                status,
                type,
                minRegistrationLevel,
                expiryTime,
                shareAttributes,
                context,
                sharedControlRole);
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public RequestKind getType() {
        return type;
    }

    public void setRelyingPartyId(String relyingPartyId) {
        this.relyingPartyId = relyingPartyId;
    }

    public void setRelyingPartyName(String relyingPartyName) {
        this.relyingPartyName = relyingPartyName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(RequestKind type) {
        this.type = type;
    }
}
