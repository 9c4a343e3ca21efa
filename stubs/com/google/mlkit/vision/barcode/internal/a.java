// Stand-in for ML Kit barcode-scanning internals that the served aars keep obfuscated or leave out.
package com.google.mlkit.vision.barcode.internal;

/** Options of the barcode detector: the bit mask of formats to find. */
public class a {
    public final int a;

    public a(int formats) {
        this.a = formats;
    }
}
