package com.ralvivia.frejaeid.activities.registration.plus;

import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

import static org.junit.Assert.assertTrue;

/** The second plus info screen names the stored document type to bring. */
@RunWith(RobolectricTestRunner.class)
public class GetPlusInfo2ActivityTest {

    @Test
    public void descriptionNamesTheDocumentToBring() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.EXTENDED));
        GetPlusInfo2Activity activity = Robolectric.buildActivity(GetPlusInfo2Activity.class).setup().get();
        String description = ((TextView) activity.findViewById(R.id.getPlusInfo_label_description_document)).getText().toString();
        String document = FeidApplication.getInstance().getDocumentTitleProvider().getDocumentTitle();

        assertTrue(description.startsWith(activity.getString(R.string.getPlus_infoScreen2_description_2)));
        assertTrue(description.contains(document));
        assertTrue(description.endsWith(activity.getString(R.string.getPlus_infoScreen2_description_3)));
    }
}
