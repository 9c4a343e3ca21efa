/*
 * Event-bus subscriber for the transaction list. It maps each success event name to its ApiEvent
 * ordinal. Ordinal 7 re-observes the registration state, ordinal 14 reloads the transactions, and
 * every other ordinal is ignored.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core.NativeBridge;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.MobileErrorCode;

public class TransactionListCallback implements Callback {

    public final TransactionListActivity activity;
    public TransactionListCallback(TransactionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {

        final int ordinal = ApiEvent.fromEventName(s).ordinal();
        // Matching on ordinals ties this code to the declaration order of ApiEvent. Reordering
        // that enum changes which events trigger which action.
        if (ordinal != 7) {
            if (ordinal == 14) {
                TransactionListActivity.reloadTransactions(activity);
            }
        } else {
            TransactionListActivity.observeRegistrationState(activity);
        }
    }

    @Override
    public void onError(MobileErrorCode mobileErrorCode) {
        TransactionListActivity.getLogTag();
        String message = NativeBridge.getString(2929) + mobileErrorCode;
    }
}
