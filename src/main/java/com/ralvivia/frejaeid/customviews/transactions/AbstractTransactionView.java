/*
 * Defines the base contract for transaction row views: subclasses must accept a click listener and
 * an enabled state, while binding an activity is optional and does nothing by default.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

public abstract class AbstractTransactionView extends LinearLayout {

    public AbstractTransactionView(Context context) {
        super(context);
    }

    public void attachActivity(BaseActivity activity) {}

    public abstract void setOnTransactionClickedListener(TransactionView.TransactionClickListener transactionListener);

    public abstract void setTransactionEnabledState(boolean enabled);
}
