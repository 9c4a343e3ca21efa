package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;

/** Closes the biometric lockout popup when the user confirms it. */
public final class LockoutConfirmListener implements InfoPopup.ActionCallback {
    private final BaseActivity activity;

    public LockoutConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity != null) {
            activity.dismissPopup();
        }
    }
}
