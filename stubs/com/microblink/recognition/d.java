// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.recognition;

/** How far a recognition succeeded. */
public enum d {
    UNSUCCESSFUL,
    PARTIAL,
    SUCCESSFUL
}
