/*
 * Handles the reply to binding the user to a transaction. Success logs an analytics event and
 * reloads the list, while failure clears session state and shows an error dialog.
 */
package com.ralvivia.frejaeid.activities.transactions;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.ErrorDialog;
import app.core2.MobileErrorCode;

public class BindUserCallback implements Callback {
	
	public final TransactionListActivity activity;
	
	public BindUserCallback(TransactionListActivity transactionListActivity) {
		this.activity = transactionListActivity;
	}
	
	@Override
	public void onSuccess(String returnValue) {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_BIND_USER_TO_TRANSACTION);
		TransactionListActivity.reloadTransactions(activity);
	}
	
	@Override
	public void onError(MobileErrorCode errorCode) {
		TransactionListActivity.getSessionClearer(activity).clear();
		// Only an expired transaction gives the dialog an action, which reloads the list; other
		// errors show a dialog with no action.
		activity.showPopup(
			new ErrorDialog(
				activity,
				errorCode,
				MobileErrorCode.TRANSACTION_HAS_EXPIRED == errorCode ? () -> TransactionListActivity.reloadTransactions(activity) : null,
				null
			)
		);
	}
}
