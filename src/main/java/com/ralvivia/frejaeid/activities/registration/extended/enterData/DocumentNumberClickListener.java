/*
 * Records an analytics event whenever the document number field gains focus.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.Checks;

public final class DocumentNumberClickListener implements FeidEditTextWrapper.FocusListener {
    /**
     * One shared, stateless instance is enough, because onFocus looks up the application singleton
     * on every call. The null check throws if that singleton is missing.
     */
    public static final DocumentNumberClickListener INSTANCE = new DocumentNumberClickListener();

    @Override // com.ralvivia.frejaeid.customviews.FeidEditTextWrapper.FocusListener
    public final void onFocus() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpression(application, NativeBridge.decode(17299));
        application.getAnalytics().track(AnalyticsEvent.ENTER_DATA_DOCUMENT_NUMBER_FIELD_CLICK);
    }
}
