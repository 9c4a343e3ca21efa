package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Layout resources of the document camera overlay. */
public final class LayoutIds {
    /**
     * Keeps the generated resource id under a name in this package.
     */
    public static final int mb_verification_document_camera_overlay = R.layout.mb_verification_document_camera_overlay;

    private LayoutIds() {
    }
}
