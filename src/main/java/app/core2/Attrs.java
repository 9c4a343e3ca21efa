package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Theme attributes of the document scanner's views. */
public final class Attrs {
    /** The theme attribute that names the scan box overlay's style. */
    public static final int MB_default_scan_box_overlay_style = R.attr.mb_scanBoxOverlayStyle;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private Attrs() {
    }
}
