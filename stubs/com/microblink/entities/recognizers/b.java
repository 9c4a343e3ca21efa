// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers;

import android.content.Intent;

/** A bundle of recognizers that run together on each frame. */
public class b {
    private final Recognizer[] recognizers;

    public b(Recognizer... recognizers) {
        this.recognizers = recognizers;
    }

    /** Loads the recognizers' state saved in the intent; the stand-in's recognizers keep none. */
    public void e(Intent intent) {
    }

    /** The recognizers of the bundle. */
    public Recognizer[] m() {
        return recognizers;
    }
}
