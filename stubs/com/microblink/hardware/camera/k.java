// Stand-in for the document-recognition SDK's frame listener (com.microblink.hardware.camera.k, not served).
package com.microblink.hardware.camera;

/** Receives camera frames: f(frame) for preview frames, s(frame) for high-resolution ones; also told about focus. */
public interface k extends b {
    void f(Object frame);

    boolean g();

    void s(Object frame);
}
