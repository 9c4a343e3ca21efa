// Stand-in for the document-recognition SDK's focus listener (com.microblink.hardware.camera.b, not served).
package com.microblink.hardware.camera;

import android.graphics.Rect;

/** Told about autofocus: t(areas) when focusing starts, p(areas) when it ends, h() when it fails. */
public interface b {
    void t(Rect[] focusAreas);

    void p(Rect[] focusAreas);

    void h();
}
