/*
 * Records an analytics event whenever the expiry date field gains focus. One shared instance
 * serves all screens, and the null check throws if the application singleton is missing.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class ExpiryDateClickListener implements FormattedDateView.OnFocusListener {
    public static final ExpiryDateClickListener INSTANCE = new ExpiryDateClickListener();

    @Override // com.ralvivia.frejaeid.customviews.FormattedDateView.OnFocusListener
    public final void onFocus() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpression(application, NativeBridge.decode(17316));
        application.getAnalytics().track(AnalyticsEvent.ENTER_DATA_EXPIRY_DATE_FIELD_CLICK);
    }
}
