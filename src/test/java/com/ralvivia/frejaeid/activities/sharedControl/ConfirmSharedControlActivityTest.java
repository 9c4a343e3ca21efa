package com.ralvivia.frejaeid.activities.sharedControl;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AccountStatus;
import app.core2.ApiEvent;
import app.core2.HelperData;
import app.core2.StoredProfile;

/** A scanned shared-control code: the screen shows the helper the server named for it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmSharedControlActivityTest {

    @Test
    public void showsTheHelpersName() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.PLUS));
        // This screen needs a stored token as well as the profile.
        StoredProfile.storeToken();
        // As the getHelperData response leaves it, before the scanner opens this screen.
        FeidApplication.getInstance().getSharedControlManager().onEvent(ApiEvent.SHARED_CONTROL_GET_HELPER_DATA,
                new HelperData("Anna", "Berg", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The extra key comes from the activity's own getter. Any non-empty code will do here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmSharedControlActivity.class)
                .putExtra(ConfirmSharedControlActivity.getExtraKey(), "code");
        ConfirmSharedControlActivity activity = Robolectric.buildActivity(ConfirmSharedControlActivity.class, intent).setup().get();
        // The first and last name from the helper data are shown joined by a single space.
        assertTrue(ScreenText.of(activity.getWindow().getDecorView()).contains("Anna Berg"));
    }
}
