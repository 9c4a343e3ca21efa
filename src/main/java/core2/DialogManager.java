package core2;

import android.app.Activity;

import app.core2.PopupBase;
import core.PopupManager;

/** Shows an activity's popups one at a time and closes the one shown. */
public class DialogManager {
    private final PopupManager popups;

    /**
     * Private, so instances come only from attach().
     */
    private DialogManager(PopupManager popups) {
        this.popups = popups;
    }

    /**
     * Each call builds a new PopupManager, so keep one DialogManager per activity.
     */
    public static DialogManager attach(Activity activity) {
        return new DialogManager(PopupManager.create(activity));
    }

    public void show(PopupBase popup) {
        this.popups.show(popup);
    }

    public boolean isShowing() {
        return this.popups.isShowing();
    }

    public void dismiss() {
        this.popups.hidePopup();
    }
}
