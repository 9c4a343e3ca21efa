package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;

import app.core2.Transaction;
import common.TransactionDetails;
import common.UserCategory;

/** The texts a transaction card shows: header, title, subtitle, the logo's relying party and the spoken description. */
public class TransactionInfo {

    public final String headerText;
    public final String title;
    public final String subtitle;
    public final String relyingPartyId;
    public final String description;
    /**
     * Every constructor in this file sets PERSONAL. Only the public constructor accepts another
     * category.
     */
    public final UserCategory userCategory;

    public TransactionInfo(String headerText, String title, String subtitle, String relyingPartyId,
                           String description, UserCategory userCategory) {
        this.headerText = headerText;
        this.title = title;
        this.subtitle = subtitle;
        this.relyingPartyId = relyingPartyId;
        this.description = description;
        this.userCategory = userCategory;
    }

    /** A card for a transaction from the server: its title heads the card and its text is the title line. */
    TransactionInfo(Transaction transaction) {
        // The server title becomes the header and the text becomes the title, with an empty
        // subtitle. Title "A" with text "B" gives the description "A, B".
        this(transaction.getTitle(), transaction.getText(), "", transaction.getRelyingPartyId(),
                join(transaction.getTitle(), transaction.getText()), UserCategory.PERSONAL);
    }

    /**
     * Either part may be null: (null, null) gives "", ("A", null) gives "A" and ("A", "B") gives
     * "A, B". Empty strings are kept, so ("", "B") gives ", B".
     */
    static String join(String first, String second) {
        if (first == null) return second == null ? "" : second;
        return second == null ? first : first + ", " + second;
    }

    /** A device transaction shown as it is, with no detail texts. */
    public static class BasicTransaction extends TransactionInfo {
        public final String displayTitle;

        public BasicTransaction(Context context, TransactionDetails details) {
            // Each details field moves one slot. The details title heads the card, its subtitle is
            // the title line and its text is the subtitle. A null description falls back to the
            // title and subtitle joined.
            super(details.getTitle(), details.getSubtitle(), details.getText(), details.getRelyingPartyId(),
                    details.getDescription() != null ? details.getDescription()
                            : join(details.getTitle(), details.getSubtitle()),
                    UserCategory.PERSONAL);
            // Holds the same text as title.
            this.displayTitle = details.getSubtitle();
        }
    }

    /** A transaction with a timeout; disabled, it shows the label of the action that enables it. */
    public static class TimedTransaction extends TransactionInfo {
        public final long expiryTime;
        public final String detailTitle;
        public final String detailSubtitle;

        public TimedTransaction(Context context, Transaction transaction, String disabledActionLabel) {
            super(transaction);
            this.expiryTime = transaction.getExpiryTime();
            // Repeats the transaction text, which is already the title.
            this.detailTitle = transaction.getText();
            this.detailSubtitle = disabledActionLabel;
        }
    }

    /** A transaction whose expiry time is known; disabled, it shows its text. */
    public static class ExpiringTransaction extends TransactionInfo {
        public final long expiryTime;
        public final String detailTitle;
        public final String detailSubtitle;

        public ExpiringTransaction(Context context, Transaction transaction) {
            super(transaction);
            this.expiryTime = transaction.getExpiryTime();
            this.detailTitle = transaction.getText();
            // Both detail lines hold the transaction text.
            this.detailSubtitle = transaction.getText();
        }
    }

    /** An ID-protection transaction; disabled, it shows the label of the action that enables it. */
    public static class IdProtectionTransaction extends TransactionInfo {
        public final String detailSubtitle;

        public IdProtectionTransaction(Context context, Transaction transaction, String disabledActionLabel) {
            super(transaction);
            this.detailSubtitle = disabledActionLabel;
        }
    }

    /** A transaction with detail texts; disabled, it shows the label of the action that enables it. */
    public static class TransactionWithDetail extends TransactionInfo {
        public final String detailTitle;
        public final String detailSubtitle;

        public TransactionWithDetail(Context context, Transaction transaction, String disabledActionLabel) {
            super(transaction);
            this.detailTitle = transaction.getText();
            this.detailSubtitle = disabledActionLabel;
        }
    }
}
