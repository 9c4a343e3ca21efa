package com.ralvivia.frejaeid.activities.registration.extended;

import android.os.Looper;
import android.view.View;

import com.microblink.view.recognition.RecognizerRunnerView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.core.NativeBridge;
import app.core2.AccountStatus;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.EnterDataSession;
import app.core2.StoredProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document scanner, opened with a passport session and the camera permission held (manual mode
 * off): it leaves the screen and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentOcrActivityTest {

    private ActivityController<DocumentOcrActivity> controller;

    @Before
    public void start() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        DocumentDataEditor editor = new DocumentDataEditor();
        editor.setDocumentType(DocumentSpec.PASSPORT);
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(new EnterDataSession(editor));
        shadowOf(FeidApplication.getInstance()).grantPermissions(NativeBridge.___78(3642));
        controller = Robolectric.buildActivity(DocumentOcrActivity.class).setup();
    }

    @After
    public void dropSession() {
        FeidApplication.getInstance().getSecureRequestClient().setDeviceInfo(null);
        StoredProfile.clear();
    }

    @Test
    public void recognizerRunsAgainAfterReturningFromBackground() {
        controller.pause().stop().restart().start().resume();
        RecognizerRunnerView recognizerView = controller.get().findViewById(R.id.recognizerView);
        assertEquals(com.microblink.view.recognition.a.RESUMED, recognizerView.getCameraViewState());
    }

    @Test
    public void manualModeButtonAppearsAfterTimeoutWhenScreenWasPaused() {
        View button = controller.get().findViewById(R.id.goToDocumentSnapshotButton);
        button.setVisibility(View.GONE);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
