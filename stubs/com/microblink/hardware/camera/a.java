// Stand-in for the document-recognition SDK's camera exception (com.microblink.hardware.camera.a, not served).
package com.microblink.hardware.camera;

/** The camera does not support what was asked, such as autofocus. */
public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
