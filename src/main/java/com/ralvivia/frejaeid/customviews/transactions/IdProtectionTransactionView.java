package com.ralvivia.frejaeid.customviews.transactions;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

/**
 * Transaction view meant to be used by ID-protection transactions.
 * Updates the subtitle when the enabled state changes.
 */
public class IdProtectionTransactionView extends TransactionView<TransactionInfo.IdProtectionTransaction> {

    public IdProtectionTransactionView(BaseActivity activity, TransactionInfo.IdProtectionTransaction transaction) {
        super(activity, transaction);
    }

    @Override
    public void updateDetails(boolean enabled) {
        subtitleLabel.setText(enabled ? transaction.subtitle : transaction.detailSubtitle);
    }

    @Override
    public int getStaticLogoResourceId() {
        return R.drawable.id_protection;
    }
}
