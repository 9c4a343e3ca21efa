package com.ralvivia.frejaeid.activities.idCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.ExpiringFlag;
import app.core2.RelyingPartyInfo2;
import app.core2.StoredProfile;

/**
 * An organisation's ID card, opened from its card with the organisation handed over: its title and
 * name, and for a temporary device the disconnect part, whose button asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganisationIdActivityTest {

    /**
     * The flag expires millisToDisconnect after now, which sets how long the disconnect countdown
     * runs.
     */
    private static ActivityController<OrganisationIdActivity> open(long millisToDisconnect) {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        RelyingPartyInfo2 organisation = new RelyingPartyInfo2("rp1", "Acme AB", "Employee ID", "Employee number",
                new ExpiringFlag(true, System.currentTimeMillis() + millisToDisconnect));
        Intent intent = new Intent(FeidApplication.getInstance(), OrganisationIdActivity.class)
                .putExtra(NativeBridge.lookup(27687), organisation);
        return Robolectric.buildActivity(OrganisationIdActivity.class, intent).setup();
    }

    @Test
    public void showsTheCardAndDisconnectAsksFirst() {
        // An hour keeps the countdown from ending during this test.
        OrganisationIdActivity activity = open(3_600_000L).get();
        assertEquals("Employee ID", ((TextView) activity.findViewById(R.id.organisationId_label_title)).getText().toString());
        assertEquals("Acme AB", ((TextView) activity.findViewById(R.id.organisationId_label_relyingPartyName)).getText().toString());
        // The disconnect part shows for this organisation.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.organisationId_disconnect_component).getVisibility());

        // The button only asks: the confirmation popup must appear first.
        activity.findViewById(R.id.organisationId_temporary_device_disconnect_button).performClick();
        String popup = ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popup, popup.contains(activity.getString(R.string.temporaryDevice_disconnect_description)));
    }

    @Test
    public void countdownGoesOnAfterTheScreenReturnsAndEndsInTheDisconnectedPopup() {
        // Pausing and resuming before idling checks that the countdown survives the screen going
        // away and coming back.
        OrganisationIdActivity activity = open(90_000L).pause().resume().get();
        // Three minutes is well past the 90-second expiry, so the countdown reaches its end under
        // the idle looper.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        // Ending the countdown shows the disconnected popup as the latest dialog.
        String popup = ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popup, popup.contains(activity.getString(R.string.popup_temporaryDeviceDisconnected_title)));
    }
}
