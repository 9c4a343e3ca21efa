// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.view.recognition;

/** States of the recognizer view. */
public enum a {
    DESTROYED,
    CREATED,
    RESUMED
}
