/*
 * Drives the card in the transaction list that promotes moving up to the Plus level. createView
 * builds the card from two string resources, three resolved strings and the PERSONAL category, and
 * passes this manager as the card's host. launchActivity logs the opening and starts the Plus info
 * screen. closePlusCard logs the close, clears the register-to-Plus flag in the stored profile and
 * asks the listener to drop this card from the list.
 */
package com.ralvivia.frejaeid.managers;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.AbstractTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.GetPlusTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionInfo;
import com.ralvivia.frejaeid.customviews.transactions.TransactionView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.TransactionListManager;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.ScreenRoute;
import common.UserCategory;
import app.core2.UserProfile;

public class GetPlusManager extends TransactionManagerBaseEquality<GetPlusTransactionView> implements
        TransactionView.TransactionHost {

    /**
     * Held from construction. closePlusCard casts it to TransactionListManager, so any other
     * listener type fails there with a ClassCastException.
     */
    private TransactionManagerBase.TransactionListener listener;

    @Override
    public void launchActivity() {
        FeidApplication.getInstance().getAnalytics()
                .logEvent(AnalyticsEvent.TRANSACTIONS_LIST_PLUS_CARD_OPENED);
        activity.startNewActivity(ScreenRoute.GET_PLUS_INFO1_ACTIVITY, false);
    }


    @Override
    public AbstractTransactionView createView(BaseActivity mainActivity) {
        String string = mainActivity.getResources().getString(R.string.transactionList_getPlus_header);

        String place = mainActivity.getResources().getString(R.string.transactionList_getPlus_title);
        UserCategory userCategory = UserCategory.PERSONAL;
        // The manager is passed as the host, so the card's callbacks come back to this object.
        return new GetPlusTransactionView(mainActivity, new TransactionInfo(string, place,
                NativeBridge.resolve(6234),
                NativeBridge.resolve(6235),
                NativeBridge.resolve(6236),
                userCategory),
                this);
    }


    public void closePlusCard() {
        FeidApplication.getInstance().getAnalytics()
                .logEvent(AnalyticsEvent.TRANSACTIONS_LIST_CLOSE_GET_PLUS_CARD);
        // data is the ConfigManager inherited from the base manager.
        ConfigManager config = this.data;
        UserProfile userData = config.getConfig();
        // The flag is changed on the profile copy that was read, and the change only persists
        // because that same profile is then passed to saveConfig.
        userData.setRegisterToPlus(false);
        config.saveConfig(userData);
        ((TransactionListManager)this.listener).removeItem(this);
    }

    public GetPlusManager(BaseActivity mainActivity, ConfigManager imageHolder,
                          TransactionManagerBase.TransactionListener listener) {
        super(mainActivity, imageHolder);
        this.listener = listener;
    }
}
