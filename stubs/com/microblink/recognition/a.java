// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.recognition;

import app.core2.ScanErrorType;

/** Thrown when recognition cannot start; carries the kind of error. */
public class a extends RuntimeException {
    private final ScanErrorType type;

    public a(String message, ScanErrorType type) {
        super(message);
        this.type = type;
    }

    /** The kind of error. */
    public ScanErrorType a() {
        return type;
    }
}
