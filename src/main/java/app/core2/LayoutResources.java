package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Layout resources of the document scan screens. */
public final class LayoutResources {
    /**
     * Keeps the generated resource id under a name in this package.
     */
    public static final int mb_camera_splash = R.layout.mb_camera_splash;

    private LayoutResources() {
    }
}
