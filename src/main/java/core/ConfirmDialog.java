package core;

import android.app.Activity;

import app.core2.PopupBase;

/** Shows a confirmation popup over an activity. */
public final class ConfirmDialog {
    private final PopupManager popups;

    /**
     * Private, so each instance is made through newInstance with its own popup manager.
     */
    private ConfirmDialog(PopupManager popups) {
        this.popups = popups;
    }

    public static ConfirmDialog newInstance(Activity activity) {
        return new ConfirmDialog(PopupManager.create(activity));
    }

    /**
     * Replaces any popup this dialog already shows.
     */
    public void show(PopupBase popup) {
        popups.show(popup);
    }

    public void dismiss() {
        popups.hidePopup();
    }
}
