/*
 * Handles ID-protection transactions, where the user must be verified before the confirm screen
 * opens. launchActivity tries fingerprint authentication when the transaction's view is activated
 * and a TouchIdManager is available; otherwise, or when authentication fails, it shows
 * ConfirmTransactionFragment. Both paths yield a KeyPair2, which confirmTransaction sends to
 * verifyPinToOpenTransaction. The transaction is removed from the store whether verification
 * succeeds or fails; on success the ID-protection confirm screen opens, and on failure an error
 * dialog is shown. createView has to run before launchActivity, because launchActivity reads
 * transactionView.
 */
package com.ralvivia.frejaeid.managers;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.ConfirmTransactionFragment;
import com.ralvivia.frejaeid.customviews.transactions.IdProtectionTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import common.Callback;
import app.core2.ConfigManager;
import app.core2.ErrorDialog;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.ScreenRoute;
import app.core2.TouchIdManager;
import common.Transaction;
import kotlin.Unit;

public class TouchIdTransactionManager extends TransactionManager {
    private IntentFactory intentFactory;
    private ByteArrays authService;
    /**
     * Set by createView and replaced by showTransactionView; launchActivity reads its activated
     * state.
     */
    private IdProtectionTransactionView transactionView;
    private TouchIdManager touchIdManager;

    @Override
    public void launchActivity() {
        // An inactive view does not start verification; the activity is cast to ToolbarActivity to
        // show more information instead.
        if (transactionView.isActivated()) {
            if (touchIdManager.isAvailable()) {
                TouchIdManager touchId = touchIdManager;
                BaseActivity ma1 = activity;
                // On success the callback gets the raw bytes, which go to confirmWithBytes. On
                // failure or cancel the dialog path is used, and the lambda returns null as its
                // Kotlin Unit result.
                touchId.authenticate(ma1, ma1.getString(R.string.touchid_alert_title_android),
                    activity.getString(R.string.btn_cancel),
                    result -> confirmWithBytes((byte[]) result),
                    (code, reason) -> {
                        showTransactionView();
                        return null;
                    });
            } else {
                showTransactionView();
            }
        } else {
            ((ToolbarActivity) activity).showAdditionalInfo();
        }
    }

    /**
     * Builds a new view, keeps it in transactionView and enables it, then shows it in the dialog;
     * confirming there passes the entered key pair to confirmTransaction.
     */
    private void showTransactionView() {
        ConfirmTransactionFragment dialogFragment = ConfirmTransactionFragment.newInstance(activity);
        BaseActivity ma1 = activity;
        TransactionInfo.IdProtectionTransaction transactionInfo = new TransactionInfo.IdProtectionTransaction(ma1,
            transaction,
            getDisabledActionLabel());
        IdProtectionTransactionView view = new IdProtectionTransactionView(ma1, transactionInfo);
        this.transactionView = view;
        view.setTransactionEnabledState(true);
        dialogFragment.showTransaction(view, keyPair ->
            confirmTransaction(keyPair));
    }

    private void confirmTransaction(KeyPair2 keyPair) {
        activity.dismissPopup();
        // The id is captured before the asynchronous call, so both callbacks remove the same
        // entry.
        String id = transaction.getId();
        sessionStore.verifyPinToOpenTransaction(transaction, keyPair, new Callback() {
            @Override
            public void onError(MobileErrorCode error) {
                // The transaction is removed on failure too, so after a failed verification it is
                // no longer listed.
                sessionStore.removeTransaction(id);
                activity.showPopup(new ErrorDialog(activity, error, null, null));
            }

            @Override
            public void onSuccess(String result) {
                sessionStore.removeTransaction(id);
                // A plain startActivity is used here, so no result comes back to this activity,
                // unlike the request code 42 used by the other managers.
                activity.dismissDialog();
                Intent intent = getIntentFactory(TouchIdTransactionManager.this).createIntent(ScreenRoute.ID_PROTECTION_CONFIRM_TRANSACTION_ACTIVITY);
                intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, transaction);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Bridges the fingerprint bytes into the shared confirm path. It wraps the bytes in a
     * KeyPair2, starts confirmTransaction and then wipes the key pair, both on normal return and
     * when an exception is rethrown while authService is set. It returns null as the Kotlin Unit.
     */
    public Unit confirmWithBytes(byte[] bytes) {
        KeyPair2 keyPair = new KeyPair2(bytes);

        try {
            confirmTransaction(keyPair);
        } catch (Throwable e) {
            if (authService != null) {
                keyPair.wipe();
                throw e;
            } else {
                throw null;
            }
        }
        if (authService == null) {
            throw null;
        }
        keyPair.wipe();
        return null;
    }

    /**
     * Static accessor used by the anonymous callback in confirmTransaction.
     */
    public static IntentFactory getIntentFactory(TouchIdTransactionManager manager) {
        return manager.intentFactory;
    }


    @Override
    public AbstractTransactionView createView(BaseActivity mainActivity) {
        BaseActivity ma2 = mainActivity;
        IdProtectionTransactionView view = new IdProtectionTransactionView(ma2, new TransactionInfo.IdProtectionTransaction(ma2, transaction, getDisabledActionLabel()));
        // Stored so that launchActivity can later check whether the card is activated.
        this.transactionView = view;
        return view;
    }

    public TouchIdTransactionManager(BaseActivity mainActivity, Transaction paramTransaction,
                                     TouchIdManager touchId, ConfigManager imageHolder,
                                     IntentFactory intent, ByteArrays authService) {
        super(mainActivity, paramTransaction, imageHolder);
        touchIdManager = touchId;
        intentFactory = intent;
        this.authService = authService;
    }
}
