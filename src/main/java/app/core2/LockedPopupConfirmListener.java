package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

/** Closes the "fingerprint activation locked" popup when the user confirms it. */
public final class LockedPopupConfirmListener implements InfoPopup.ActionCallback {
    private final BaseActivity activity;

    /**
     * activity may be null.
     */
    public LockedPopupConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // With no activity, confirming does nothing.
        if (activity != null) {
            activity.dismissPopup();
        }
    }
}
