/*
 * On success, reports a registration change to the list activity using the two account levels
 * captured at construction. Any error is rethrown as an ActivityException, so nothing is handled
 * here.
 */
package com.ralvivia.frejaeid.activities.transactions;

import app.core2.AccountStatus;
import app.core2.ActivityException;
import app.core2.Callback;
import app.core2.MobileErrorCode;

public class ResumeTransactionCallback implements Callback {
	
	public final TransactionListActivity activity;
	/**
	 * Passed unchanged to onRegistrationChanged together with secondLevel, in this order.
	 */
	public final AccountStatus firstLevel;
	public final AccountStatus secondLevel;
	
	public ResumeTransactionCallback(TransactionListActivity activity, AccountStatus firstLevel, AccountStatus secondLevel) {
		this.activity = activity;
		this.firstLevel = firstLevel;
		this.secondLevel = secondLevel;
	}
	
	@Override
	public void onSuccess(String returnValue) {
		TransactionListActivity.onRegistrationChanged(activity, firstLevel, secondLevel);
	}
	
	@Override
	public void onError(MobileErrorCode errorCode) {
		throw new ActivityException(errorCode);
	}
}
