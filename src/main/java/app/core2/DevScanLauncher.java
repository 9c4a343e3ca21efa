package app.core2;

import android.app.Activity;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Test builds only: a passport is photographed instead of scanned, so the snapshot screen opens. */
public final class DevScanLauncher {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DevScanLauncher INSTANCE = new DevScanLauncher();

    private DevScanLauncher() {
    }

    public void launch(Object documentSession, Activity activity) {
        // The new screen is started from the given activity.
        activity.startActivity(FeidApplication.getInstance().getIntentFactory().createIntent(ScreenRoute.DOCUMENT_SNAPSHOT_ACTIVITY));
    }
}
