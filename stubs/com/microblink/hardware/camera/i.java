// Stand-in for the document-recognition SDK's preview surface holder (com.microblink.hardware.camera.i, not served).
package com.microblink.hardware.camera;

import android.view.SurfaceHolder;
import android.view.TextureView;

/** Gives the callbacks through which a preview view reports its surface. */
public interface i {
    default SurfaceHolder.Callback a() {
        return null;
    }

    default TextureView.SurfaceTextureListener b() {
        return null;
    }
}
