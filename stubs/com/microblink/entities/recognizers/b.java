// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers;

/** A bundle of recognizers that run together on each frame. */
public class b {
    private final Recognizer[] recognizers;

    public b(Recognizer... recognizers) {
        this.recognizers = recognizers;
    }

    /** The recognizers of the bundle. */
    public Recognizer[] m() {
        return recognizers;
    }
}
