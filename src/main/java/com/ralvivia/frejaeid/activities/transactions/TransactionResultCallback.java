/*
 * After a transaction result, reads the status from the notifications hub's init data and shows a
 * popup that matches it. Approved shows a success popup that dismisses itself, canceled shows a
 * warning the user must close, and any other status shows nothing. Errors show an error dialog for
 * the code.
 */
package com.ralvivia.frejaeid.activities.transactions;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Callback;
import app.core2.ErrorDialog;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import core.TransactionStatus;

public class TransactionResultCallback implements Callback {
	
	public final TransactionListActivity activity;
	
	public TransactionResultCallback(TransactionListActivity transactionListActivity) {
		this.activity = transactionListActivity;
	}
	
	@Override
	public void onSuccess(String key) {
		// fromValue maps the raw status value to the enum; only APPROVED and CANCELED are acted on
		// below.
		TransactionStatus status = TransactionStatus.fromValue(TransactionListActivity.getNotificationsHub(activity).getInitData().getStatus());
		
		if (status == TransactionStatus.APPROVED) {
			InfoPopup.Builder infoPopupBuilder = new InfoPopup.Builder(PopupType.SUCCESS);
			infoPopupBuilder.setTitle(R.string.confirmTransaction_popup_approve_title);
			infoPopupBuilder.setDescription(R.string.confirmTransaction_popup_approve_content);
			infoPopupBuilder.setAutoDismiss();
			activity.showPopup(infoPopupBuilder.build());
		}
		// Unlike the approved popup, this one has no auto-dismiss, so the decline notice stays
		// until the user closes it.
		if (status == TransactionStatus.CANCELED) {
			InfoPopup.Builder infoPopupBuilder = new InfoPopup.Builder(PopupType.WARNING);
			infoPopupBuilder.setTitle(R.string.sharedControl_popup_declinedResponse_title);
			infoPopupBuilder.setDescription(R.string.sharedControl_popup_declinedResponse_description);
			activity.showPopup(infoPopupBuilder.build());
		}
	}
	
	@Override
	public void onError(MobileErrorCode errorCode) {
		TransactionListActivity.getLogTag();
		String message = NativeBridge.lookup(8099) + errorCode;
		activity.showPopup(new ErrorDialog(activity, errorCode, null, null));
	}
}
