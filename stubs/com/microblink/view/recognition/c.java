// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.view.recognition;

import com.microblink.recognition.d;

/** Receives scan results of a recognizer view. */
public interface c {
    void k(d scanResult);
}
