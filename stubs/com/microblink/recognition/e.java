// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.recognition;

/** Thrown when the recognition engine cannot be initialized. */
public class e extends RuntimeException {
    public e(String message) {
        super(message);
    }
}
