// Stand-in for the document-recognition SDK's camera exception (com.microblink.hardware.camera.c, not served).
package com.microblink.hardware.camera;

/** The camera could not be opened or set up. */
public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
