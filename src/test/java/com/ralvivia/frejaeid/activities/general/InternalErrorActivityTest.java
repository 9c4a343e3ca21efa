package com.ralvivia.frejaeid.activities.general;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The full-screen error page: without a known error code it shows the generic internal-error popup. */
@RunWith(RobolectricTestRunner.class)
public class InternalErrorActivityTest {

    @Test
    public void showsGenericInternalErrorPopup() {
        // The intent has no extras, so no error code is known and the generic popup is expected.
        Robolectric.buildActivity(InternalErrorActivity.class,
                new Intent(FeidApplication.getInstance(), InternalErrorActivity.class)).setup();
        // The popup is the last dialog shown during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String title = FeidApplication.getInstance().getString(R.string.popup_internalError_title);
        // Only the title is checked, matched anywhere in the popup's texts.
        assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains(title));
    }
}
