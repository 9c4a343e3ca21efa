// Stand-in for the document-recognition SDK's frame factory marker (com.microblink.hardware.camera.f, not served).
package com.microblink.hardware.camera;

/** Marks an object that makes camera frames. */
public interface f {
}
