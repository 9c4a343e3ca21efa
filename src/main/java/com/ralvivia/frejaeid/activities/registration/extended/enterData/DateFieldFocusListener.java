/*
 * Enum singletons that a FormattedDateView can take as its focus listener. When that view gains
 * focus, each constant logs one analytics event through the application's shared analytics
 * instance.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;

public enum DateFieldFocusListener implements FormattedDateView.OnFocusListener {
    DATE_OF_BIRTH_FIELD {
        @Override
        public void onFocus() {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_DATE_OF_BIRTH_FIELD_CLICK);
        }
    },

    /**
     * Logs the same event as ExpiryDateFocusListener.EXPIRY_DATE_FIELD, so either listener gives
     * the same analytics result for the expiry field.
     */
    EXPIRY_DATE_FIELD_TYPE {
        @Override
        public void onFocus() {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_EXPIRY_DATE_FIELD_CLICK);
        }
    }
}
