/*
 * Finishes a signing confirmation once the data to sign arrives. That data is decoded with the
 * manager's Base64 codec and sent to the session store for approval, together with the transaction
 * reference and the key pair. Failures from either step go to the manager's error handler. After
 * approval it logs an analytics event with the transaction context and relying party, then picks
 * the success popup from the transaction's response state and the participant's role.
 */
package com.ralvivia.frejaeid.managers;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.ParticipantRole;
import app.core2.PopupType;
import app.core2.ScreenName;

public class SignConfirmCallback implements Callback {

    public final SignTransactionManager manager;
    public final KeyPair2 callback;

    public SignConfirmCallback(SignTransactionManager manager, KeyPair2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(MobileErrorCode error)
    {
        manager.handleError(error);
    }

    @Override
    public void onSuccess(String response) {
        // getService is the static accessor that exposes the manager's private codec field to this
        // callback.
        manager.sessionStore.approveSignTransaction(manager.transaction.getReference(), SignTransactionManager.getService(manager).decode(response)
                , callback, new Callback() {

            @Override
            public void onError(MobileErrorCode error) {
                manager.handleError(error);
            }

            @Override
            public void onSuccess(String result) {


                FeidApplication.getInstance().getAnalytics().logEvent(
                        AnalyticsEvent.TRANSACTIONS_SIGN_CONFIRMED,
                        new EventParam<>(ScreenName.TRANSACTION_CONTEXT, manager.transaction.getTransactionContext().name()),
                        new EventParam<>(ScreenName.RELYING_PARTY_ID, manager.transaction.getRelyingPartyId()));

                // There are three outcomes. With a response and the SIGNER role, a waiting popup
                // closes itself after 4000 ms and then calls retry, which removes the transaction
                // and navigates back. With a response and any other role, the helper-approved
                // message is shown. Without a response, the standard approval message is shown.
                if (manager.hasResponse(manager.transaction)) {
                    if (manager.transaction.getRole().equals(ParticipantRole.SIGNER)) {
                        manager.activity.showPopup(new InfoPopup.Builder(PopupType.SUCCESS)
                                .setTitle(R.string.sharedControl_popup_wait_title)
                                .setContent(R.string.sharedControl_popup_wait_description).autoDismiss()
                                .setDismissDelay(4000).setOnDismiss(() -> {
                                    manager.retry();
                                }).build());
                    } else {
                        manager.showPopup(PopupType.SUCCESS, MediaSessionCompat.getString(R.string.sharedControl_popup_helperApproved_title), MediaSessionCompat.getString(R.string.sharedControl_popup_helperApproved_description
                        ));
                    }
                } else {
                    manager.showPopup(PopupType.SUCCESS, MediaSessionCompat.getString(R.string.confirmTransaction_popup_approve_title), MediaSessionCompat.getString(R.string.confirmTransaction_popup_approve_content));
                }
            }
        });
    }
}
