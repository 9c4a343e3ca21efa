// Stand-in for ML Kit barcode-scanning internals that the served aars keep obfuscated or leave out.
package com.google.mlkit.vision.barcode.internal;

/** A barcode found by the detector. */
public interface i {
    /** Value type. */
    int f();

    /** Format. */
    int h();

    /** Raw value. */
    String c();
}
