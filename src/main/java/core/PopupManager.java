package core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core2.PopupBase;

/** Shows one popup at a time over an activity in a plain dialog, replacing the one already shown. */
public final class PopupManager {
    private final Activity activity;
    private PopupBase current;

    private PopupManager(Activity activity) {
        this.activity = activity;
    }

    public static PopupManager create(Activity activity) {
        return new PopupManager(activity);
    }

    /** Shows the popup on the UI thread; does nothing once the activity is finishing. */
    public void show(final PopupBase popup) {
        // Dialogs are built and shown on the UI thread only.
        activity.runOnUiThread(() -> {
            // A dialog shown for a finishing activity would fail or leak its window, so nothing is
            // shown.
            if (activity.isFinishing()) {
                return;
            }
            // The previous popup closes first, so at most one dialog is up.
            hidePopup();
            View view = popup.getView();
            // A view can have only one parent; it is detached from an earlier dialog before reuse,
            // or setContentView would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, so only the popup's own view is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The popup's cancelable flag governs both the back press and outside taps.
            dialog.setCancelable(popup.isCancelable());
            dialog.setCanceledOnTouchOutside(popup.isCancelable());
            // Kept on the popup so that popup.dismiss() and isShowing() can reach the dialog.
            popup.dialog = dialog;
            current = popup;
            dialog.show();
        });
    }

    public boolean isShowing() {
        return current != null && current.dialog != null && current.dialog.isShowing();
    }

    /** Closes the popup that is shown, if any. */
    public void hidePopup() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
