package shared;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** Clips an image view to an oval, as the organisation ID card shows the avatar. */
public class AvatarOvalHelper {

    public void applyOvalMask(ImageView view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The size is read when the outline is asked for, so the oval follows the view's
                // size.
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        // Without clipping, the outline shapes only the shadow and not the drawn image.
        view.setClipToOutline(true);
    }
}
