package com.ralvivia.frejaeid.activities.addNewDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

/** The old device asks to approve the scanned new device; declining shows the decline popup. */
@RunWith(RobolectricTestRunner.class)
public class OldDeviceConfirmActivityTest {

    @Test
    public void showsTheRequestAndDeclineShowsPopup() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        // This QR JSON has only name and id, no device key.
        Intent intent = new OldDeviceConfirmIntents().createAddNewDeviceIntent("{\"deviceName\":\"Pixel 9\",\"deviceId\":\"d-1\"}");
        OldDeviceConfirmActivity activity = Robolectric.buildActivity(OldDeviceConfirmActivity.class, intent).setup().get();
        String text = ((TextView) activity.findViewById(R.id.transaction_label_transactionText)).getText().toString();
        // The text is passed as the message so a failure shows what was displayed.
        assertTrue(text, text.contains("Pixel 9"));

        // Cancel only opens the decline popup; the activity must not finish yet.
        activity.findViewById(R.id.transaction_btn_cancel).performClick();
        String popup = ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popup, popup.contains(activity.getString(R.string.confirmTransaction_popup_decline_title)));
        // Still open while the popup asks.
        assertEquals(false, activity.isFinishing());
    }
}
