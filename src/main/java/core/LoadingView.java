package core;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.ralvivia.frejaeid.customviews.lottie.OnAnimationFinishListener;

import app.core2.PopupBase;

/**
 * A popup with a progress animation shown while a request runs. show() completes it: it stays on
 * screen and the finish listener is told; hide() closes it without completing.
 */
public class LoadingView extends PopupBase {
    private final ProgressBar spinner;
    private OnAnimationFinishListener onFinishListener;

    public LoadingView(Activity activity) {
        spinner = new ProgressBar(activity);
        spinner.setIndeterminate(true);
        // Not cancelable, so a back press or an outside tap cannot close it while the request
        // runs.
        setCancelable(false);
    }

    @Override
    public View getView() {
        return spinner;
    }

    public void setOnFinishListener(OnAnimationFinishListener listener) {
        this.onFinishListener = listener;
    }

    public void start() {
        spinner.setVisibility(View.VISIBLE);
    }

    public void resume() {
        start();
    }

    /** Completes the animation and tells the finish listener; the popup stays up. */
    public void show() {
        spinner.setVisibility(View.VISIBLE);
        if (onFinishListener != null) {
            // The listener is told synchronously on every call to show(), even if it was told
            // before.
            onFinishListener.onAnimationFinished();
        }
    }

    public void hide() {
        // Dismisses without telling the finish listener.
        dismiss();
    }
}
