/*
 * Handles organisation-ID transactions. launchActivity opens the organisation-ID confirm screen.
 * submitSignature first fetches and applies a signing key when the token config type matches a
 * resolved value; in both cases it then requests the data to sign for this transaction and passes
 * the result to an OrganisationConfirmCallback that holds this manager and the key pair. decline
 * cancels the transaction and shows a popup whose primary action removes it and goes back. goBack
 * here opens the transactions list rather than finishing the activity.
 */
package com.ralvivia.frejaeid.managers;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.ExpiringTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.Base64Codec;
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
import app.core2.OrganisationIdController;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import common.Transaction;

public class OrganisationIdTransactionManager extends TransactionManager {


    private IntentFactory intentFactory;
    /**
     * Reachable from outside only through the static getServiceProvider.
     */
    private Base64Codec serviceProvider;
    /**
     * Read from the application singleton when each manager is created.
     */
    public final OrganisationIdController metrics = FeidApplication.getInstance().getOrganisationIdController();

    @Override
    public void launchActivity() {
        Intent intent = intentFactory.createIntent(ScreenRoute.ORGANISATION_ID_CONFIRM_TRANSACTION_ACTIVITY);
        intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, transaction);
        activity.startActivityForResult(intent, 42);
    }

    @Override
    public void submitSignature(KeyPair2 keyPair) {
        activity.dismissPopup();
        // The token config type chooses between two paths: fetch a signing key first, or go
        // straight to the data request.
        if (data.getTokenConfig().getType().equals(NativeBridge.resolve(6381))) {
            sessionStore.requestSigningKey(keyPair, new Callback() {
                @Override
                public void onSuccess(String result) {
                    // The key result is applied before the data request, so the request runs only
                    // after a successful key fetch; on a fetch error handleError runs and no data
                    // is requested.
                    sessionStore.signWithPrivateKey(result, keyPair);
                    sessionStore.requestDataToSignForReference(transaction.getId(), new OrganisationConfirmCallback(OrganisationIdTransactionManager.this, keyPair));
                }

                @Override
                public void onError(MobileErrorCode code) {
                    handleError(code);
                }
            });
        } else {
            // Other token types skip the key fetch and use the existing key pair directly.
            sessionStore.requestDataToSignForReference(transaction.getId(), new OrganisationConfirmCallback(OrganisationIdTransactionManager.this, keyPair));
        }

    }

    @Override
    public void decline() {
        activity.dismissPopup();
        sessionStore.cancelTransaction(transaction.getId(), new Callback() {
            @Override
            public void onError(MobileErrorCode error) {
                handleError(error);
            }

            @Override
            public void onSuccess(String result) {
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_ORGANISATION_ID_DECLINED, new EventParam<>(ScreenName.RELYING_PARTY_ID, transaction.getRelyingPartyId()));
                BaseActivity ma1 = activity;
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
                builder.setTitleRes(R.string.confirmTransaction_popup_decline_title);
                builder.setDescriptionRes(R.string.confirmTransaction_popup_decline_content);
                // The transaction is removed only when the user presses the primary button, not
                // when the cancel succeeds.
                builder.setOnPrimaryAction(() -> {
                    removeTransaction();
                    goBack();
                });
                ma1.showPopup(builder.build());
            }
        });
    }

    /**
     * Called from the application: use the fallback or exit. Otherwise it opens the transactions
     * list, where the base class would finish the activity.
     */
    @Override
    public void goBack() {
        if (activity.isOpenedFromApplication()) {
            activity.openFallbackOrExit();
        } else {
            activity.openTransactions();
        }
    }


    @Override
    public AbstractTransactionView createView(BaseActivity mainActivity) {
        return new ExpiringTransactionView(mainActivity, new TransactionInfo.ExpiringTransaction(mainActivity, transaction));
    }

    public OrganisationIdTransactionManager(BaseActivity mainActivity, Transaction paramTransaction, ConfigManager imageHolder, IntentFactory intent, Base64Codec service) {
        super(mainActivity, paramTransaction, imageHolder);
        this.intentFactory = intent;
        this.serviceProvider = service;
    }

    /**
     * Static accessor so that callbacks outside this class can reach the private codec.
     */
    public static Base64Codec getServiceProvider(OrganisationIdTransactionManager manager) {
        return manager.serviceProvider;
    }
}
