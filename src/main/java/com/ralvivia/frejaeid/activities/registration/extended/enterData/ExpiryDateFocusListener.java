/*
 * Enum singleton used as the expiry date view's focus listener; on focus it logs the
 * expiry-date-field click event through the application's analytics instance.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import com.ralvivia.frejaeid.customviews.FormattedDateView;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;

public enum ExpiryDateFocusListener implements FormattedDateView.OnFocusListener {
    EXPIRY_DATE_FIELD {
        @Override
        public void onFocus() {
            FeidApplication.getInstance().getAnalytics()
                    .logEvent(AnalyticsEvent.ENTER_DATA_EXPIRY_DATE_FIELD_CLICK);
        }
    }
}
