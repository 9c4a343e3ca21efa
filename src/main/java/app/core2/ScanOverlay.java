package app.core2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.microblink.view.recognition.RecognizerRunnerView;

/** Controls of the scan overlay: the torch button. */
public class ScanOverlay {
    private ImageView torchButton;
    private boolean torchOn;

    /** Makes the button switch the camera's torch, showing the matching icon. */
    public void bindTorchButton(ImageView button, RecognizerRunnerView cameraView, Drawable torchOff, Drawable torchOn) {
        this.torchButton = button;
        // A null button is stored, and nothing is bound to it.
        if (button == null) {
            return;
        }
        button.setImageDrawable(torchOff);
        // The state flips only when the camera view reports success, so the icon follows the
        // torch.
        button.setOnClickListener(view -> cameraView.M(!this.torchOn, success -> {
            if (success) {
                this.torchOn = !this.torchOn;
                // The icon change is posted to the button's UI thread.
                button.post(() -> button.setImageDrawable(this.torchOn ? torchOn : torchOff));
            }
        }));
    }

    /** Back to the torch being off. */
    public void reset() {
        // Only the flag is reset; the button keeps its current icon.
        torchOn = false;
    }
}
