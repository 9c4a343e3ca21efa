package shared;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import app.core2.PopupBase;

/** A popup with a spinner, shown while something loads. */
public class LoadingPopup extends PopupBase {
    private final ProgressBar spinner;

    public LoadingPopup(Activity activity) {
        spinner = new ProgressBar(activity);
        spinner.setIndeterminate(true);
        // Not cancelable, so the popup stays until stop() or dismiss() is called.
        setCancelable(false);
    }

    @Override
    public View getView() {
        return spinner;
    }

    /**
     * Only shows the spinner. It does not show the popup.
     */
    public void start() {
        spinner.setVisibility(View.VISIBLE);
    }

    /** Stops the spinner and closes the popup. */
    public void stop() {
        spinner.setVisibility(View.GONE);
        dismiss();
    }
}
