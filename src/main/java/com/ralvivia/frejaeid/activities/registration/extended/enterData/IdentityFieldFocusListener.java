/*
 * Enum singletons that populateFields attaches to the SSN and document number text fields. Each
 * one logs its own click event to the application's analytics when its field gains focus.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FeidEditTextWrapper;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;

public enum IdentityFieldFocusListener implements FeidEditTextWrapper.FocusListener {
    SSN_FIELD {
        @Override
        public void onFocus() {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_SSN_FIELD_CLICK);
        }
    },

    /**
     * Attached to the document number field; the event it logs is the same for every document
     * kind.
     */
    DOCUMENT_NUMBER_FIELD {
        @Override
        public void onFocus() {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_DOCUMENT_NUMBER_FIELD_CLICK);
        }
    }
}
