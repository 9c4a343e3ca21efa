/*
 * Records an analytics event whenever the personal identity number field gains focus. A single
 * shared instance serves every caller, and the null check throws if the application singleton is
 * missing.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class SsnClickListener implements FeidEditTextWrapper.FocusListener {
    public static final SsnClickListener INSTANCE = new SsnClickListener();

    @Override // com.ralvivia.frejaeid.customviews.FeidEditTextWrapper.FocusListener
    public final void onFocus() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpression(application, NativeBridge.decode(21855));
        application.getAnalytics().track(AnalyticsEvent.ENTER_DATA_SSN_FIELD_CLICK);
    }
}
