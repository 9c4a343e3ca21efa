/*
 * Variant for login requests. Decline goes straight to the controller with no confirmation popup.
 * Personal-context requests get a fixed title, while others show the upper-cased transaction
 * title. Only users with an insufficient level keep the back action.
 */
package com.ralvivia.frejaeid.activities.transactions.confirmTransaction;

import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.EventParam;
import app.core2.ScreenName;
import app.core2.TransactionContext;

public class LoginConfirmTransactionActivity extends ConfirmTransactionActivity {

	@Override
	public ToolbarDropdownFragment createToolbar() {
		ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
		builder.setDefaultStyle();
		ToolbarDropdownFragment toolbarFragment = builder.build();
		toolbar = toolbarFragment;
		// The back button is visible only when the level is insufficient, matching onBackPressed
		// below.
		toolbarFragment.setToolbarBackButtonVisibility(!levelSufficient);
		return toolbar;
	}

	@Override
	public void onDeclineClicked() {
		signingController.decline();
	}

	@Override
	public void bindTitleAndText(TextView transactionTitle, TextView transactionText) {
		if (levelSufficient) {
			String title = transaction.getContext() == TransactionContext.PERSONAL ?
					getString(R.string.confirmTransaction_login_myId_title) : transaction.getTitle().toUpperCase();
			transactionTitle.setText(title);
			transactionText.setText(transaction.getText());
		} else {
			bindLockedTitle(transactionTitle, transactionText);
		}
	}

	@Override
	public void logSignScreenOpened() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_LOGIN_OPENED,
				new EventParam<>(ScreenName.TRANSACTION_CONTEXT, transaction.getContext().name()),
				new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()));
	}

	@Override
	public void onBackPressed() {
		// With a sufficient level, back presses are ignored, so the user must approve or decline.
		if (levelSufficient) return;

		super.onBackPressed();
	}
}
