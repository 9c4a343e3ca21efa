/*
 * Click handler for one tab of the tab bar on ExploreActivity. Each tab first records an analytics
 * event through the application singleton, then navigates. Index 0 opens the QR scanner and
 * finishes the host, 1 opens the transaction list, and 2 opens the profile screen and finishes the
 * host.
 */
package com.ralvivia.frejaeid.activities;

import android.view.View;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;
import app.core2.ScreenRoute;

public final class TabBarClickListener implements View.OnClickListener {
    /**
     * Typed as Object but cast to ExploreActivity in every branch, so any other host fails with
     * ClassCastException on click.
     */
    public final Object host;
    public final int tabIndex;

    public TabBarClickListener(int tabIndex, Object host) {
        this.tabIndex = tabIndex;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        int index = this.tabIndex;
        String checkMessage = NativeBridge.decodeString(27531);
        // Any index other than 0, 1 or 2 reaches throw null, which raises a NullPointerException.
        switch (index) {
            case 0:
                FeidApplication instance = FeidApplication.getInstance();
                Checks.checkNotNullValue(instance, checkMessage);
                instance.getAnalytics().track(AnalyticsEvent.TAB_BAR_QR_SCANNER_CLICK);
                ExploreActivity.getExploreConfig((ExploreActivity) this.host).openScanner((ExploreActivity) this.host);
                ((ExploreActivity) this.host).finish();
                return;
            // Unlike the other tabs, this branch calls finishAffinity, which closes the host and
            // the activities below it in the task that share its affinity, not just the host.
            case 1:
                FeidApplication instance2 = FeidApplication.getInstance();
                Checks.checkNotNullValue(instance2, checkMessage);
                instance2.getAnalytics().track(AnalyticsEvent.TAB_BAR_HOME_CLICK);
                ((ExploreActivity) this.host).startNewActivity(ScreenRoute.TRANSACTION_LIST_ACTIVITY, false);
                ((ExploreActivity) this.host).finishAffinity();
                return;
            case 2:
                FeidApplication instance3 = FeidApplication.getInstance();
                Checks.checkNotNullValue(instance3, checkMessage);
                instance3.getAnalytics().track(AnalyticsEvent.TAB_BAR_PROFILE_CLICK);
                ((ExploreActivity) this.host).startNewActivity(ScreenRoute.PROFILE_ACTIVITY, false);
                ((ExploreActivity) this.host).finish();
                return;
            default:
                throw null;
        }
    }
}
