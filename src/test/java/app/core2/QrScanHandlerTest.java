package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.general.qrScanner.QrScannerActivity;
import com.ralvivia.frejaeid.activities.registration.TestModeActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Properties;

import kotlin.Unit;

/**
 * What the QR scanners do with a scanned code. Share links with an add-device or shared-control
 * action, trusted web links and bind-user deep links are recognised by hidden patterns, hosts and
 * schemes, so in this build they take the rejection path; a plain add-device code is JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanHandlerTest {
    private int closed;
    private final Function0<Unit> onClosed = () -> {
        closed++;
        return Unit.INSTANCE;
    };

    @After
    public void clear() {
        StoredProfile.clear();
    }

    @Test
    public void unrecognisedCodeResumesScanningWithoutLeavingTheScanner() {
        BaseActivity scanner = Robolectric.buildActivity(QrScannerActivity.class,
                new Intent(FeidApplication.getInstance(), QrScannerActivity.class)).get();
        new QrScanHandler(scanner).handleScannedCode("just some text", onClosed);
        ShadowLooper.idleMainLooper();
        assertEquals(1, closed);
        assertNull(Shadows.shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void plainAddDeviceCodeStartsAddingADevice() {
        Properties profile = StoredProfile.profile(AccountStatus.EXTENDED);
        profile.setProperty(PropertyKey.TEMPORARY_DEVICE.getKey(), "true");
        StoredProfile.store(profile);
        BaseActivity host = Robolectric.buildActivity(TestModeActivity.class,
                new Intent(FeidApplication.getInstance(), TestModeActivity.class)).setup().get();
        TextView instructions = new TextView(host);
        instructions.setId(ViewIds.qrScan_label_instructions);
        host.addContentView(instructions, new ViewGroup.LayoutParams(100, 100));

        new QrScanHandler(host).handleScannedCode("{\"data\":\"pairing\"}", onClosed);
        ShadowLooper.idleMainLooper();
        // A temporary device may not add devices: the add-device step answers with its own text.
        assertEquals(host.getString(R.string.qrScan_label_error_addingDevice), instructions.getText().toString());
        assertEquals(1, closed);
    }

    @Test
    public void sharedControlErrorsGetTheirPopupOthersResumeScanning() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.EXTENDED));
        BaseActivity host = Robolectric.buildActivity(TestModeActivity.class,
                new Intent(FeidApplication.getInstance(), TestModeActivity.class)).setup().get();
        QrScanHandler handler = new QrScanHandler(host);

        QrScanHandler.showErrorPopup(handler, MobileErrorCode.SHARED_CONTROL_CODE_EXPIRED, onClosed);
        assertShows(R.string.popup_transactionExpiredError_title);
        QrScanHandler.showErrorPopup(handler, MobileErrorCode.SHARED_CONTROL_ALREADY_HAS_HELPER, onClosed);
        assertShows(R.string.sharedControl_oneHelperMax_title);
        QrScanHandler.showErrorPopup(handler, MobileErrorCode.SHARED_CONTROL_HELPING_NOT_ALLOWED, onClosed);
        assertShows(R.string.sharedControl_popup_alreadyHelper_title);
        assertEquals(0, closed);

        Dialog last = ShadowDialog.getLatestDialog();
        QrScanHandler.showErrorPopup(handler, MobileErrorCode.SHARED_CONTROL_INVALID_REGISTRATION_STATE, onClosed);
        assertEquals(1, closed);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    private static void assertShows(int title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ScreenText.of(dialog.getWindow().getDecorView()).contains(FeidApplication.getInstance().getString(title)));
    }
}
