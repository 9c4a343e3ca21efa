package core2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Enlarges the avatar or the QR code on the peer-to-peer ID card and puts them back. The avatar
 * background view given at set-up is the one that grows.
 */
public class ImageZoomAnimator {
    /**
     * The avatar grows to 1.6 times its size, and for the QR code it shrinks to 1 / 1.6 = 0.625.
     */
    static final float LARGE_SCALE = 1.6f;
    static final long DURATION = 300L;

    private View avatarBackground;

    public void setupAvatarBackground(ImageView background) {
        this.avatarBackground = background;
    }

    public void enlargeAvatar(Activity activity) {
        scale(avatarBackground, LARGE_SCALE);
    }

    public void enlargeQrCode(Activity activity) {
        // The same background view is scaled here. No QR view is touched.
        scale(avatarBackground, 1f / LARGE_SCALE);
    }

    public void resetZoom(Activity activity) {
        scale(avatarBackground, 1f);
    }

    private void scale(View view, float scale) {
        // Does nothing until setupAvatarBackground has given a view.
        if (view != null) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
        }
    }
}
