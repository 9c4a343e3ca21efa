/*
 * Shows one transaction for signing. onCreate reads the Transaction from the intent, gets a
 * TransactionManagerBase for it from the factory, and compares the user's account level with the
 * required one. With a sufficient level, the title, text and any shareable attributes are shown;
 * otherwise a locked message names the upgrade needed and approve stays disabled. Approve input
 * reaches signingController.submitSignature through submitInput, and decline asks for confirmation
 * before calling signingController.decline. Subclasses change texts, layout, logging and lock
 * behaviour by overriding the hook methods.
 */
package com.ralvivia.frejaeid.activities.transactions.confirmTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.transactions.AbstractConfirmActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.shareAttributes.ShareAttributesLayout;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.managers.TransactionManagerBase;
import com.ralvivia.frejaeid.managers.TransactionManagerFactory;
import com.ralvivia.frejaeid.services.general.ScrollHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AccountStatus;
import app.core2.AnalyticsEvent;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.PopupType;
import app.core2.ScreenName;
import common.Transaction;

public class ConfirmTransactionActivity extends AbstractConfirmActivity {
	
	/**
	 * Callers must put the Serializable Transaction under this key; onCreate casts whatever is
	 * stored there to Transaction.
	 */
	public static final String TRANSACTION_EXTRA_KEY = ConfirmTransactionActivity.class.getName() + NativeBridge.lookup(31252);
	
	private final TransactionManagerFactory presenterFactory = FeidApplication.getInstance().getTransactionManagerFactory();
	private final ScrollHelper scrollHelper = FeidApplication.getInstance().getScrollHelper();
	
	/**
	 * True when the user's account level number is at least the transaction's required level
	 * number. It is set once in onCreate and read by the hooks and by subclasses.
	 */
	public boolean levelSufficient;
	private ShareAttributesLayout shareAttributesLayout;
	
	public Transaction transaction;
	public TransactionManagerBase signingController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read after super.onCreate, which has already inflated the layout returned by
		// getLayoutResId into the scroll view.
		this.transaction = (Transaction) getIntent().getSerializableExtra(TRANSACTION_EXTRA_KEY);
		this.signingController = presenterFactory.createTransactionManager(this, transaction);
		
		AccountStatus actualLevel = userSession.getUser().getAccountStatus();
		AccountStatus requiredLevel = transaction.getRequiredLevel();
		// Example: an actual level of 2 against a required level of 3 gives false, so the locked
		// text is shown and approve is disabled.
		levelSufficient = actualLevel.getLevel() >= requiredLevel.getLevel();
		
		logSignScreenOpened();
		
		TextView transactionTitle = findViewById(R.id.transaction_label_transactionTitle);
		TextView transactionText = findViewById(R.id.transaction_label_transactionText);
		
		TextView transactionType = findViewById(R.id.transaction_label_transactionType);
		if (transactionType != null) {
			transactionType.setVisibility(View.GONE);
		}
		
		AbstractTransactionView transactionView = signingController.getView();
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Full width, content height and zero margins are forced on the transaction view's inner
		// layout before it is added to the header.
		params.setMargins(0, 0, 0, 0);
		
		transactionView.findViewById(R.id.transaction_view_layout).setLayoutParams(params);
		
		RelativeLayout transactionHeader = findViewById(R.id.transaction_item_header);
		transactionHeader.addView(transactionView);
		
		// The posted runnable runs after onCreate returns, so it sees shareAttributesLayout, which
		// is assigned a few lines below.
		transactionView.post(() -> shareAttributesLayout.positionLayer(transactionView, approveDeclineButtons.getHeight()));
		
		bindTitleAndText(transactionTitle, transactionText);
		
		shareAttributesLayout = findViewById(R.id.share_attributes_layout);
		// Attributes are offered only to users with a sufficient level, and only when the list is
		// non-null and non-empty; otherwise the layout gets no attributes.
		if (levelSufficient && transaction.getAttributes() != null && !transaction.getAttributes().isEmpty()) {
			shareAttributesLayout.setAttributes(transaction.getAttributes());
			// Posted so the text view's top and bottom are read after layout rather than during
			// onCreate.
			shareAttributesLayout.post(() -> toggleSlidingLayer(transactionText));
		}
		
		if(shareAttributesLayout.isLayerVisible()) {
			// Bottom padding is adjusted to the buttons' height, posted so that height has been
			// measured.
			scrollView.post(() -> scrollHelper.adjustBottomPadding(scrollView, approveDeclineButtons.getHeight()));
		}
		
		if (!levelSufficient) {
			// Replaces the base class's initial end-reached action, so the buttons stay disabled
			// even when the content fits.
			disableApproveUntilScrolled();
		}
	}
	
	@Override
	public int getDeclineButtonText() {
		return R.string.confirmTransaction_button_cancel;
	}
	
	@Override
	public int getApproveButtonText() {
		return R.string.confirmTransaction_button_approve;
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_confirm_transaction;
	}

	@Override
	public String getCancelLabel() {
		return getString(R.string.btn_cancel);
	}

	@Override
	public String getBiometricPromptTitle() {
		return getString(R.string.touchid_alert_title_android);
	}
	
	@Override
	public void onDeclineClicked() {
		InfoPopup.Builder infoPopupBuilder = new InfoPopup.Builder(PopupType.ERROR);
		infoPopupBuilder.setTitle(R.string.confirmTransaction_popup_confirm_decline_title);
		infoPopupBuilder.setDescription(R.string.confirmTransaction_popup_confirm_decline_description);
		infoPopupBuilder.setButtonText(R.string.confirmTransaction_popup_confirm_decline_ok_button);
		infoPopupBuilder.setLinkText(R.string.confirmTransaction_popup_confirm_decline_link);
		infoPopupBuilder.setCancelable(false);
		// The popup cannot be cancelled; its button declines through the controller, while the
		// link only closes the dialog.
		infoPopupBuilder.setButtonAction(() -> signingController.decline());
		infoPopupBuilder.setLinkAction(this::dismissDialog);
		showPopup(infoPopupBuilder.build());
	}
	
	@Override
	public void submitInput(KeyPair2 pendingInput) {
		signingController.submitSignature(pendingInput);
	}
	
	public void disableApproveUntilScrolled() {
		// The flag is ignored: the buttons are disabled and the scroll listener is removed, so
		// reaching the end never enables approve.
		scrollView.setInitiallyEndReachedAction((endNotReached) -> {
			approveDeclineButtons.setEnabled(false);
			scrollView.setScrollViewListener(null);
		});
	}
	
	public void bindTitleAndText(TextView transactionTitle, TextView transactionText) {
		if (levelSufficient ) {
			transactionTitle.setText(transaction.getTitle());
			transactionText.setText(transaction.getText());
		} else {
			bindLockedTitle(transactionTitle, transactionText);
		}
	}
	
	public void bindLockedTitle(TextView transactionTitle, TextView transactionText) {
		AccountStatus actualLevel = userSession.getUser().getAccountStatus();
		AccountStatus requiredLevel = transaction.getRequiredLevel();
		
		CharSequence title = getText(R.string.confirmTransaction_action_locked_title);
		// A required PLUS level with the user below EXTENDED asks to add then upgrade. A required
		// PLUS level with the user at EXTENDED or above asks to upgrade. Any other required level
		// asks to add a document.
		int body = requiredLevel == AccountStatus.PLUS ?
			(actualLevel.getLevel() < AccountStatus.EXTENDED.getLevel() ? R.string.confirmTransaction_action_locked_addThenUpgrade
				: R.string.confirmTransaction_action_locked_upgradeToPlus)
			: R.string.confirmTransaction_action_locked_addDocument;
		
		transactionTitle.setText(title);
		transactionText.setText(body);
	}
	
	public void logSignScreenOpened() {
		FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_SIGN_OPENED,
				new EventParam<>(ScreenName.TRANSACTION_CONTEXT, transaction.getContext().name()),
				new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()));
	}
	
	@Override
	public ToolbarDropdownFragment createToolbar() {
		ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
		builder.setDefaultStyle();
		toolbar = builder.build();
		return toolbar;
	}

	public void toggleSlidingLayer(TextView transactionText) {
		// Compares the layer's preview offset with the sum of the text view's top and bottom plus
		// 50. With top 100 and bottom 400 the limit is 550, so an offset of 500 counts as
		// touching.
		boolean layerTouchesTextView = shareAttributesLayout.getSlidingLayerPreviewOffset()
				<= (transactionText.getTop() + transactionText.getBottom() + 50);

		if (layerTouchesTextView) {
			// When touching, the preview is switched off and the layer opens fully 400 ms later;
			// otherwise only the preview is shown, after 100 ms.
			shareAttributesLayout.setLayerPreviewing(false);
			shareAttributesLayout.postDelayed(() -> shareAttributesLayout.setLayerOpen(true), 400);
		} else {
			shareAttributesLayout.postDelayed(() -> shareAttributesLayout.setLayerPreviewing(true), 100);
		}
	}
}
