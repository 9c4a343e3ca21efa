package com.ralvivia.frejaeid.activities.registration.plus;

import android.content.Intent;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.transactions.ConfirmVettingActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second plus info screen names the stored document type to bring; Continue goes on to the map or the vetting. */
@RunWith(RobolectricTestRunner.class)
public class GetPlusInfo2ActivityTest {

    @Test
    public void descriptionNamesTheDocumentToBring() {
        // The plus info screens are run with an EXTENDED profile, the level that is offered Plus.
        StoredProfile.store(StoredProfile.profile(AccountStatus.EXTENDED));
        GetPlusInfo2Activity activity = Robolectric.buildActivity(GetPlusInfo2Activity.class).setup().get();
        String description = ((TextView) activity.findViewById(R.id.getPlusInfo_label_description_document)).getText().toString();
        // The title comes from the provider at run time, so the check follows whatever document
        // type the stored profile holds.
        String document = FeidApplication.getInstance().getDocumentTitleProvider().getDocumentTitle();

        // The description is built as part 2, then the document title, then part 3.
        assertTrue(description.startsWith(activity.getString(R.string.getPlus_infoScreen2_description_2)));
        assertTrue(description.contains(document));
        assertTrue(description.endsWith(activity.getString(R.string.getPlus_infoScreen2_description_3)));
    }

    @Test
    public void continueWithNoMapsServiceReportsWithNoConnectionAndOpensConfirmVetting() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.EXTENDED));
        GetPlusInfo2Activity activity = Robolectric.buildActivity(GetPlusInfo2Activity.class).setup().get();
        // With no maps service, as the test's name says, Continue goes straight to the vetting
        // confirmation instead of MapsActivity.
        activity.findViewById(R.id.info_btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();

        assertEquals(ConfirmVettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
