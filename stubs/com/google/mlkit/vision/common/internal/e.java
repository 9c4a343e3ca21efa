// Stand-in for ML Kit barcode-scanning internals that the served aars keep obfuscated or leave out.
package com.google.mlkit.vision.common.internal;

/** Size and rotation of a frame handed to a detector. */
public class e {
    public final int a;
    public final int b;
    public final int e;

    public e(int width, int height, int rotation) {
        this.a = width;
        this.b = height;
        this.e = rotation;
    }
}
