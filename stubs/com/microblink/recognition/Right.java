// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.recognition;

/** Rights that a licence can grant. */
public enum Right {
    PING_USED,
    ALLOW_CUSTOM_UI,
    ALLOW_REMOVE_DEMO_OVERLAY,
    ALLOW_REMOVE_PRODUCTION_OVERLAY
}
