package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;

/**
 * Transaction view for transactions with detail texts.
 * Hides the subtitle while enabled and shows the detail subtitle otherwise.
 */
public class TransactionWithDetailView extends TransactionView<TransactionInfo.TransactionWithDetail> {

    public TransactionWithDetailView(Context context, TransactionInfo.TransactionWithDetail basicTransaction) {
        super(context, basicTransaction);
    }

    @Override
    public void updateDetails(boolean enabled) {
        // The title is switched to the detail title in both states.
        titleLabel.setText(transaction.detailTitle);

        if (enabled) {
            // Once hidden, the subtitle stays hidden; the disabled branch sets its text but does
            // not make it visible again.
            subtitleLabel.setVisibility(GONE);
        } else {
            subtitleLabel.setText(transaction.detailSubtitle);
        }
    }
}
