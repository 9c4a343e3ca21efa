/*
 * Records the document number focus event for the Norwegian enter-data screen. It sends the same
 * analytics event as the general listener; only the decoded message used in the null check
 * differs.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class NorwayDocumentNumberClickListener implements FeidEditTextWrapper.FocusListener {
    public static final NorwayDocumentNumberClickListener INSTANCE = new NorwayDocumentNumberClickListener();

    @Override // com.ralvivia.frejaeid.customviews.FeidEditTextWrapper.FocusListener
    public final void onFocus() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpression(application, NativeBridge.decode(21774));
        application.getAnalytics().track(AnalyticsEvent.ENTER_DATA_DOCUMENT_NUMBER_FIELD_CLICK);
    }
}
