package com.ralvivia.frejaeid.activities.transactions;

import android.view.View;

import common.TransactionOverview;

/** A tap on the organisation card of the temporary-device screen opens that organisation's ID screen. */
public final class OrganisationCardClickListener implements View.OnClickListener {
    public final TransactionOverview card;

    public OrganisationCardClickListener(TransactionOverview card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // The card's reset() handles the tap; the clicked view is not used.
        card.reset();
    }
}
