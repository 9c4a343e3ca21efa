package com.ralvivia.frejaeid.activities.registration.extended.nfc;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;

import app.core2.AccountStatus;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.StoredProfile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NFC info screen with an entered passport: Start shows the scanning dialog and puts the NFC
 * adapter in reader mode, waiting for the passport chip.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcInfoActivityTest {

    /**
     * Clears the session this test put on the client, so no later test starts with it.
     */
    @After
    public void dropSession() {
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(null);
    }

    @Test
    public void startWaitsForChipInReaderMode() throws InterruptedException {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        DocumentDataEditor editor = new DocumentDataEditor();
        // The entered passport reaches the screen through the session set on the client below, not
        // through the intent.
        editor.setDocumentType(DocumentSpec.PASSPORT);
        editor.setDocumentNumber("12345678");
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(new EnterDataSession(editor));
        // The shadow's hardware flag and the NFC system feature are both set before the adapter is
        // fetched. Without them, getDefaultAdapter can return null.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The test keeps this adapter so it can check its reader-mode state at the end.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());

        NfcInfoActivity activity = Robolectric.buildActivity(NfcInfoActivity.class).setup().get();
        activity.findViewById(R.id.info_btn_next).performClick();
        // Runs the posted main-thread work, so the dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(ScreenText.of(dialog.getWindow().getDecorView())
                .contains(activity.getString(R.string.nfc_systemPopup_scanningInProgress_androidTitle)));

        // The read is set up on a background task.
        for (int i = 0; i < 100 && !shadowOf(adapter).isInReaderMode(); i++) {
            // Polls for up to 100 rounds of 100 ms, about 10 s. The assert after the loop reports
            // a read that was never set up.
            Thread.sleep(100);
        }
        assertTrue(shadowOf(adapter).isInReaderMode());
    }
}
