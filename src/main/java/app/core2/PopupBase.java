package app.core2;

import android.app.Dialog;
import android.view.View;

/** Content shown by a {@link core.PopupManager}: a view, and the dialog that shows it while it is on screen. */
public abstract class PopupBase {
    /** The dialog showing this popup; set by the popup manager while it is shown. */
    public Dialog dialog;
    /**
     * A popup is cancelable unless this is turned off.
     */
    private boolean cancelable = true;

    public abstract View getView();

    /** Whether back and a tap outside the popup may close it. */
    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Closes the popup if it is shown. */
    public void dismiss() {
        // The dialog is null while the popup is not shown, so dismissing an unshown popup does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
