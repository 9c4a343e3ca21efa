/*
 * Shows a timed transaction whose subtitle is its expiry time while enabled and its detail
 * subtitle otherwise. The expiry time is formatted with a pattern from string resources. On every
 * state change the title switches to the detail title.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Transaction view meant to be used by Transactions with timeouts.
 * Displays the timeout while enabled.
 */
public class TimedTransactionView extends TransactionView<TransactionInfo.TimedTransaction> {

    public TimedTransactionView(BaseActivity activity, TransactionInfo.TimedTransaction basicTransaction) {
        super(activity, basicTransaction);
    }

    private String getFormattedExpiryTime() {
        String template = getContext().getString(
                R.string.transaction_label_transactionDescription_sign_time_format);

        // expiryTime is read as epoch milliseconds, and the formatter uses the default locale and
        // time zone.
        return new SimpleDateFormat(template).format(new Date(transaction.expiryTime));
    }

    @Override
    public void updateDetails(boolean enabled) {
        titleLabel.setText(transaction.detailTitle);
        subtitleLabel.setText(enabled ? getFormattedExpiryTime() : transaction.detailSubtitle);
    }
}
