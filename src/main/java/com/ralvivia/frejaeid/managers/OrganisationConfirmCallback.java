/*
 * Completes an organisation ID approval once the data to sign has been returned. The response
 * string is decoded with the manager's codec and handed to the manager's metrics component for
 * approval, together with the transaction reference and the key pair. Errors from either stage go
 * to the manager's shared error handler. After approval it logs an analytics event, stores the
 * organisation ID and a second preference, and shows a success popup whose confirmation clears the
 * transaction and leaves the screen.
 */
package com.ralvivia.frejaeid.managers;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;
import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.ScreenName;

public class OrganisationConfirmCallback implements Callback {

    public final OrganisationIdTransactionManager manager;
    public final KeyPair2 callback;

    public OrganisationConfirmCallback(OrganisationIdTransactionManager manager, KeyPair2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(MobileErrorCode error) {
        manager.handleError(error);
    }

    @Override
    public void onSuccess(String response) {
        // The raw response is decoded first, so approval receives the decoded value rather than
        // the string delivered to this callback.
        manager.metrics.approveTransaction(
                manager.transaction.getReference(), OrganisationIdTransactionManager.getServiceProvider(manager).decode(response), callback,
                new Callback() {

                    @Override
                    public void onError(MobileErrorCode error) {
                        manager.handleError(error);
                    }

                    @Override
                    public void onSuccess(String result) {

                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_ORGANISATION_ID_CONFIRMED,
                                new EventParam<>(ScreenName.RELYING_PARTY_ID, manager.transaction.getRelyingPartyId()));
                        // Both preference keys and the second stored value come from the native
                        // lookup table; only the organisation ID itself is taken from the
                        // transaction.
                        FeidApplication.getInstance().savePreference(NativeBridge.___78(1230), manager.transaction.getOrganisationId());

                        FeidApplication.getInstance().savePreference(NativeBridge.___78(1231), NativeBridge.___78(1232));

                        manager.activity.showPopup(new InfoPopup.Builder(PopupType.SUCCESS)
                                .setTitle(R.string.confirmTransaction_popup_approve_title)
                                .setContent(R.string.confirmTransaction_popup_approve_content)
                                .setOnConfirm(() -> {
                                    manager.removeTransaction();
                                    manager.goBack();
                                })
                                .build());
                    }
                });
    }
}
