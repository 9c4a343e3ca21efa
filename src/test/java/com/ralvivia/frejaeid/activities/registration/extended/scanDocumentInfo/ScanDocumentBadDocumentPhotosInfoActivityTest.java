package com.ralvivia.frejaeid.activities.registration.extended.scanDocumentInfo;

import android.content.Intent;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.registration.extended.DocumentOcrActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan tips screen, opened with the session that the document chooser hands on: it shows the
 * tips and Continue opens the document scanner for a passport.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDocumentBadDocumentPhotosInfoActivityTest {

    @After
    public void dropSession() {
        // Clears the session this test put on the client, so no later test starts with it.
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(null);
    }

    @Test
    public void showsTipsAndContinueOpensScanner() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        DocumentDataEditor editor = new DocumentDataEditor();
        editor.setDocumentType(DocumentSpec.PASSPORT);
        // This is the session the document chooser hands on. The screen takes the passport type
        // from it, not from the intent.
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(new EnterDataSession(editor));

        ScanDocumentBadDocumentPhotosInfoActivity activity =
                Robolectric.buildActivity(ScanDocumentBadDocumentPhotosInfoActivity.class).setup().get();
        // The first row shows instruction string 3, not string 1. Changing the order of the tips
        // breaks this check.
        assertEquals(activity.getString(R.string.ocr_InfoScreen_instruction_3),
                ((TextView) activity.findViewById(R.id.item1TextView)).getText().toString());

        activity.findViewById(R.id.info_btn_next).performClick();
        // Only the target class is checked. The extras the scanner gets are not.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentOcrActivity.class.getName(), next.getComponent().getClassName());
    }
}
