// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.metadata.detection.points;

/** What a set of displayable points stands for. */
public enum b {
    OCR_RESULT,
    DETECTION
}
