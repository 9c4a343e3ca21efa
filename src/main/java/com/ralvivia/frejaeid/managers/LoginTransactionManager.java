/*
 * Handles login transactions. It opens the confirm screen only when the account level is high
 * enough, approves with a PIN value derived from the user's key pair, and can decline. Approve and
 * decline both go through sessionStore with callbacks. On success each logs analytics and then
 * picks a popup by hasResponse: a transaction with a participant role gets a role-specific popup,
 * and one without gets the generic popup built by buildPopupMessage. Popups from showPopup, and
 * the signer wait popup through finishTransaction, remove the transaction and go back when acted
 * on.
 */
package com.ralvivia.frejaeid.managers;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.customviews.transactions.TransactionWithDetailView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import common.Callback;
import app.core2.ConfigManager;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.ParticipantRole;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import app.core2.StringBuilderFactory;
import common.Transaction;

public class LoginTransactionManager extends TransactionManager {
    private final IntentFactory intentFactory;

    /**
     * Used after a decline on a transaction that has a role. A SIGNER sees the generic decline
     * title and message with the display name; any other role sees the helper-not-approved texts.
     * The strings are read through MediaSessionCompat.getString, not the activity's resources.
     */
    public static void showDeclinePopupForRole(LoginTransactionManager loginTransactionManager,
                                               Transaction transactionData) {
        if (loginTransactionManager == null) {
            throw null;
        }

        if (transactionData.getRole() == ParticipantRole.SIGNER) {
            loginTransactionManager.showPopup(PopupType.INFO,
                    MediaSessionCompat.getString(R.string.transactionList_popup_decline_title),
                    loginTransactionManager.buildPopupMessage(false));
        } else {
            loginTransactionManager.showPopup(PopupType.INFO,
                    MediaSessionCompat.getString(R.string.sharedControl_popup_helperNotApproved_title),
                    MediaSessionCompat.getString(R.string.sharedControl_popup_helperNotApproved_description));
        }
    }

    /**
     * Generic decline popup for transactions without a role, shown as INFO. The message is the
     * decline text followed by the display name.
     */
    public static void showDeclinePopup(LoginTransactionManager loginTransactionManager) {
        String str = loginTransactionManager.activity.getResources()
                .getString(R.string.transactionList_popup_decline_title);
        String str2 = loginTransactionManager.buildPopupMessage(false);
        loginTransactionManager.showPopup(PopupType.INFO, str, str2);
    }

    /**
     * Same as the decline popup, but shown as SUCCESS and using the approve description.
     */
    public static void showApprovePopup(LoginTransactionManager loginTransactionManager) {
        String str = loginTransactionManager.activity.getResources()
                .getString(R.string.transactionList_popup_approve_title);
        String str2 = loginTransactionManager.buildPopupMessage(true);
        loginTransactionManager.showPopup(PopupType.SUCCESS, str, str2);
    }

    @Override
    public void launchActivity() {
        // When the account level is below the transaction's required level, showCountryMismatch
        // explains why and the confirm screen is not opened.
        if (!isLevelSufficient()) {
            showCountryMismatch();
            return;
        }

        Intent intent = intentFactory.createIntent(ScreenRoute.LOGIN_CONFIRM_TRANSACTION_ACTIVITY);
        // The transaction travels as an extra under the key that the confirm activity reads.
        intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, this.transaction);

        // Android delivers the result with request code 42 to this activity's onActivityResult.
        activity.startActivityForResult(intent, 42);
    }

    @Override
    public void submitSignature(KeyPair2 keyPair) {
        // The popup is dismissed before the asynchronous approval starts, so it is gone whichever
        // callback runs.
        this.activity.dismissPopup();
        String id = transaction.getPinId();
        // The value sent as the PIN comes from encryptPin, applied to the transaction's pin id and
        // the key pair.
        String pin = this.sessionStore.encryptPin(id, keyPair);
        this.sessionStore.approveLogin(this.transaction,
            pin,
            new Callback() {

                @Override
                public void onSuccess(String result) {
                    // Logs the confirmation with the transaction context name, the relying party
                    // id and a resolved revenue value.
                    FeidApplication.getInstance()
                            .getAnalytics()
                            .logEvent(AnalyticsEvent.TRANSACTIONS_LOGIN_CONFIRMED,
                            new EventParam<>(ScreenName.TRANSACTION_CONTEXT, transaction.getTransactionContext().name()),
                                    new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()),
                                    new EventParam<>(ScreenName.LOGIN_TRANSACTION_REVENUE, NativeBridge.resolve(22038)));
                    // A transaction with a role takes the shared-control branch; one without gets
                    // the approve popup.
                    if (hasResponse(transaction)) {
                        LoginTransactionManager loginTransactionManager = LoginTransactionManager.this;
                        Transaction transactionData = loginTransactionManager.transaction;
                        if (loginTransactionManager == null) {
                            throw null;
                        }

                        // Only a SIGNER gets a popup in this branch; any other role shows nothing
                        // here and the transaction stays in the store.
                        if (transactionData.getRole().equals(ParticipantRole.SIGNER)) {
                            BaseActivity mainActivity = loginTransactionManager.activity;
                            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);
                            builder.setTitleRes(R.string.sharedControl_popup_wait_title);
                            builder.setDescriptionRes(R.string.sharedControl_popup_wait_description);
                            builder.setCancelable();
                            // The wait popup stays for 4000 ms, and its action runs
                            // finishTransaction, which removes the transaction and goes back.
                            builder.setDuration(4000L);
                            builder.setOnAction(() -> loginTransactionManager.finishTransaction());
                            mainActivity.showPopup(builder.build());
                        }
                    } else {
                        showApprovePopup(LoginTransactionManager.this);
                    }
                }

                @Override
                public void onError(MobileErrorCode errorCode) {
                    // All approval errors go to the shared handleError in the base class.
                    handleError(errorCode);
                }
            });
    }

    @Override
    public void decline() {
        activity.dismissPopup();
        // Cancels by id on the server side; the transaction leaves the store only when the popup's
        // action runs.
        sessionStore.cancelTransaction(transaction.getId(), new Callback() {
            @Override
            public void onError(MobileErrorCode error) {
                handleError(error);
            }

            @Override
            public void onSuccess(String result) {
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_LOGIN_DECLINED,
                    new EventParam<>(ScreenName.TRANSACTION_CONTEXT,
                        transaction.getTransactionContext().name()),
                    new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()));

                // Uses the same role rule as approval: with a role, the message depends on the
                // role; without one, the generic decline popup is shown.
                if (hasResponse(transaction)) {
                    showDeclinePopupForRole(LoginTransactionManager.this, transaction);
                } else {
                    showDeclinePopup(LoginTransactionManager.this);
                }
            }
        });


    }

    /**
     * Removes the transaction first and then navigates, which is the same pair of steps that the
     * base popups' actions run.
     */
    public void finishTransaction() {
        removeTransaction();
        goBack();
    }

    /**
     * Example: with approve true and a display name of "Bank", the result is the approve
     * description, then the resolved separator string, then "BANK". toUpperCase uses the device's
     * default locale.
     */
    private String buildPopupMessage(boolean approve) {
        int stringId = approve ? R.string.transactionList_popup_approve_description
                : R.string.transactionList_popup_decline_content;
        String result = activity.getString(stringId);

        StringBuilder detailBuilder = StringBuilderFactory.createPrefixedBuilder(result, NativeBridge.resolve(6307));

        String merchantName = transaction.getDisplayName().toUpperCase();

        detailBuilder.append(merchantName);
        return detailBuilder.toString();
    }


    @Override
    public AbstractTransactionView createView(BaseActivity mainActivity) {
        // The disabled-action label is shown on the view while the account level is too low.
        TransactionInfo.TransactionWithDetail detail = new TransactionInfo.TransactionWithDetail(mainActivity,
                transaction,
                getDisabledActionLabel());
        return new TransactionWithDetailView(mainActivity, detail);
    }

    /**
     * The base constructor runs updateEnabledState before intentFactory is assigned here, so
     * nothing reached from that constructor can use the factory.
     */
    public LoginTransactionManager(BaseActivity mainActivity, Transaction paramTransaction,
                                   ConfigManager imageHolder, IntentFactory intent) {
        super(mainActivity, paramTransaction, imageHolder);
        intentFactory = intent;
    }
}
