// Stand-in for androidx.camera.view.PreviewView (androidx.camera is not served): an empty frame
// whose surface provider hands out no surface.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import common.Preview;

/** The view a camera preview is drawn in. */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return new Preview.SurfaceProvider() {
            @Override
            public Surface getSurface() {
                return null;
            }
        };
    }
}
