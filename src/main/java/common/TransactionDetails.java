package common;

import java.io.Serializable;

import app.core2.TransactionType;

/** Texts and kind of a device transaction shown on the old device's confirm screen. */
public class TransactionDetails implements Serializable {
    /**
     * Every field starts as null and only its setter fills it; nothing here checks the values.
     */
    private String title;
    private String subtitle;
    private String text;
    private String description;
    private String relyingPartyId;
    /**
     * As the class is Serializable, any field added must itself be serializable, or serializing a
     * TransactionDetails fails.
     */
    private TransactionType type;
    private TransactionCategory category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRelyingPartyId() {
        return relyingPartyId;
    }

    public void setRelyingPartyId(String relyingPartyId) {
        this.relyingPartyId = relyingPartyId;
    }

    public TransactionType getType() {
        return type;
    }

    public void setType(TransactionType type) {
        this.type = type;
    }

    public TransactionCategory getCategory() {
        return category;
    }

    public void setCategory(TransactionCategory category) {
        this.category = category;
    }
}
