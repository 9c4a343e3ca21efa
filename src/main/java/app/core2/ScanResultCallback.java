package app.core2;

import android.graphics.Rect;

/** The camera events of the document scanner view: started, failed, focus and detected frames. */
public interface ScanResultCallback {
    /** The camera preview started. */
    void j();

    /** The camera failed. */
    void a(Throwable throwable);

    void h();

    void x();

    void z();

    /** Focus points of the frame. */
    void p(Rect[] documentRect);

    /** Where a document was found in the frame. */
    void t(Rect[] documentRect);
}
