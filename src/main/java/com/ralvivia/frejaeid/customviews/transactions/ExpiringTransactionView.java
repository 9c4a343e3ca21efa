package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;

import com.ralvivia.mobile.frejaeid.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Transaction view meant to be used by Transactions where the expiry time is known
 * Displays the expiry time while enabled.
 */
public class ExpiringTransactionView extends TransactionView<TransactionInfo.ExpiringTransaction> {

    public ExpiringTransactionView(Context context, TransactionInfo.ExpiringTransaction expiringTransaction) {
        super(context, expiringTransaction);
    }

    /**
     * The pattern comes from a string resource, and expiryTime is taken as epoch milliseconds.
     */
    private String getFormattedExpiryTime() {
        String template = getContext().getString(
                R.string.transaction_label_transactionDescription_sign_time_format);

        return new SimpleDateFormat(template).format(new Date(transaction.expiryTime));
    }

    @Override
    public void updateDetails(boolean enabled) {
        // Enabled shows the expiry time; disabled shows the detail subtitle.
        titleLabel.setText(transaction.detailTitle);
        subtitleLabel.setText(enabled ? getFormattedExpiryTime() : transaction.detailSubtitle);
    }
}
