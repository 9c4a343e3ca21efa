package app.core2;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

/**
 * The "shared control" button of the scanner's shared control popups: opens the shared control
 * screens (kind 0: the user already helps someone, kind 1: the one-helper limit is reached).
 */
public final class SharedControlPopupAction implements InfoPopup.ActionCallback {
    private final int kind;
    private final QrScanHandler handler;

    public SharedControlPopupAction(int kind, QrScanHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onAction() {
        // The activity is looked up from the handler when the button is tapped.
        BaseActivity activity = QrScanHandler.getActivity(handler);
        // Any kind other than 0 opens the first info screen, not only kind 1.
        ScreenRoute route = kind == 0 ? ScreenRoute.SHARED_CONTROL_QR_CODE_ACTIVITY : ScreenRoute.SHARED_CONTROL_INFO1_ACTIVITY;
        activity.startActivity(new Intent(activity, route.getCurrentClass()));
    }
}
