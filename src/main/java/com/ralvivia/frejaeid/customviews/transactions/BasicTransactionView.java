/*
 * Shows a basic transaction with its display title as the title and no subtitle. Each time a child
 * is added, it stretches the inner transaction layout to full width with zero margins, finding
 * that layout through a lazily created id cache.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

import app.core2.ViewIds;

import java.util.HashMap;

/**
 * Transaction view that shows the title of the transaction it represents and hides the subtitle.
 */
public final class BasicTransactionView extends TransactionView<TransactionInfo.BasicTransaction> {

    public BasicTransactionView(BaseActivity activity, TransactionInfo.BasicTransaction basicTransaction) {
        super(activity, basicTransaction);

        titleLabel.setText(basicTransaction.displayTitle);

        subtitleLabel.setVisibility(GONE);
    }

    // Cache of views looked up by id
    private HashMap viewCache;

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // Width fills the parent and height wraps content; margins are zeroed explicitly.
        LayoutParams params = new LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        final int layoutId = ViewIds.transaction_view_layout;
        if (this.viewCache == null) { this.viewCache = new HashMap(); }
        // The cache is keyed by the boxed id. A null lookup result is stored too, but the null
        // check sends the next call back to findViewById.
        View cachedView = (View) this.viewCache.get(layoutId);
        if (cachedView == null) {
            cachedView = this.findViewById(layoutId);
            this.viewCache.put(layoutId, cachedView);
        }
        final RelativeLayout transactionLayout = (RelativeLayout) cachedView;

        transactionLayout.setLayoutParams(params);
    }
}
