// Stand-in for the document-recognition SDK's camera2 frame (com.microblink.hardware.camera.Camera2Frame, not served).
package com.microblink.hardware.camera;

import app.core2.Camera2FrameSource;
import app.core2.PooledFrame;

/** A pooled camera2 frame that goes back to its source when recycled. */
public class Camera2Frame extends PooledFrame {
    public Camera2Frame(Camera2FrameSource source) {
        super(source);
    }
}
