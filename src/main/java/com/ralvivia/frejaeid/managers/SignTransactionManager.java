/*
 * Drives a signing transaction on top of the shared transaction manager: it builds the timed card
 * view, launches the confirmation screen, submits the signature and handles a decline. Submitting
 * fetches the data to sign for the transaction reference and hands it to SignConfirmCallback,
 * which approves it and shows the result. In one configured mode a signing key is requested and
 * used first. Declining cancels the transaction with the session store, logs analytics and picks
 * an info popup by response state and role.
 */
package com.ralvivia.frejaeid.managers;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TimedTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.ConfigManager;
import app.core2.EventParam;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.ParticipantRole;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import common.Transaction;

public class SignTransactionManager extends TransactionManager {

    private IntentFactory intentFactory;
    private final Base64Codec service;

    public SignTransactionManager(BaseActivity activity, Transaction transaction, ConfigManager data, IntentFactory intentFactory, Base64Codec service) {
        super(activity, transaction, data);
        this.intentFactory = intentFactory;
        this.service = service;
    }

    /**
     * Static accessor so SignConfirmCallback can decode the data to sign with this manager's
     * codec.
     */
    public static Base64Codec getService(SignTransactionManager manager) {
        return manager.service;
    }

    @Override
    public void submitSignature(KeyPair2 callback) {
        // Any open popup is closed before the server round trip starts.
        activity.dismissPopup();
        // The settings mode is compared with a value from the native lookup table; only a match
        // takes the key-request path.
        if(data.getSettings().getMode().equals(NativeBridge.___78(6417)))
        {
            sessionStore.requestSigningKey(callback, new Callback() {
                @Override
                public void onError(MobileErrorCode error) {
                    handleError(error);
                }

                @Override
                public void onSuccess(String value) {
                    // The key delivered here is passed to signWithPrivateKey, and the data-to-sign
                    // request is issued right after it in the same callback, so that request only
                    // starts once a key has arrived.
                    sessionStore.signWithPrivateKey(value,callback);
                    sessionStore.requestDataToSignForReference(transaction.getReference(), new SignConfirmCallback(SignTransactionManager.this, callback));
                }
            });
        }
        else
        {
            sessionStore.requestDataToSignForReference(transaction.getReference(), new SignConfirmCallback(this, callback));
        }
    }

    @Override
    public AbstractTransactionView createView(BaseActivity activity) {
        // The timed info wraps the transaction together with the label returned by
        // getDisabledActionLabel.
        final TransactionInfo.TimedTransaction timed = new TransactionInfo.TimedTransaction(activity, transaction, getDisabledActionLabel());
        return new TimedTransactionView(activity, timed);
    }

    /**
     * Removes the transaction and navigates back
     */
    public void retry()
    {
        removeTransaction();
        goBack();
    }

    /**
     * Triggered when the user declines the transaction.
     * Declines it and shows a popup about the outcome
     */
    @Override
    public void decline() {
        activity.dismissPopup();
        sessionStore.cancelTransaction(transaction.getReference(), new Callback() {
            @Override
            public void onError(MobileErrorCode error) {
                handleError(error);
            }

            @Override
            public void onSuccess(String result) {
                FeidApplication.getInstance().getAnalytics()
                        .logEvent(AnalyticsEvent.TRANSACTIONS_SIGN_DECLINED,
                           new EventParam<>(ScreenName.TRANSACTION_CONTEXT, transaction.getTransactionContext().name()),
                           new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()));

                // With a response, the SIGNER role gets the normal decline text and any other role
                // gets the helper-not-approved text. Without a response, the normal decline text
                // is used, the same as for a signer.
                if (hasResponse(transaction)) {
                    if (transaction.getRole() == ParticipantRole.SIGNER) {
                        showPopup(PopupType.INFO, MediaSessionCompat.getString(R.string.confirmTransaction_popup_decline_title), MediaSessionCompat.getString(R.string.confirmTransaction_popup_decline_content
                        ));
                    } else {
                        showPopup(PopupType.INFO, MediaSessionCompat.getString(R.string.sharedControl_popup_helperNotApproved_title), MediaSessionCompat.getString(R.string.sharedControl_popup_helperNotApproved_description));
                    }
                } else {
                    showPopup(PopupType.INFO, MediaSessionCompat.getString(R.string.confirmTransaction_popup_decline_title), MediaSessionCompat.getString(R.string.confirmTransaction_popup_decline_content));
                }
            }
        });
    }

    /**
     * Performs activity specific launch
     */
    @Override
    public void launchActivity() {
        // When the account level is not sufficient, a country mismatch is shown and the
        // confirmation screen is never opened.
        if (!isLevelSufficient()) {
            showCountryMismatch();
            return;
        }

        final Intent intent = intentFactory.createIntent(ScreenRoute.CONFIRM_TRANSACTION_ACTIVITY);
        intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, transaction);
        // The transaction travels as an intent extra under the confirmation activity's key; 42 is
        // the request code that comes back with that activity's result.
        activity.startActivityForResult(intent, 42);
    }
}
