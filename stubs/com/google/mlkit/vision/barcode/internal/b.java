// Stand-in for ML Kit barcode-scanning internals that the served aars keep obfuscated or leave out.
package com.google.mlkit.vision.barcode.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.mlkit.vision.common.internal.e;

import app.core2.i70;

/** The barcode detector's interface: scan a frame, and open and close the detector. */
public interface b extends IInterface {
    /** Scans one frame; the result wraps the list of barcodes found. */
    i70 m0(i70 image, e metadata);

    /** Closes the detector. */
    void b();

    /** Opens the detector. */
    void m();

    /** Local implementation base. */
    abstract class a extends Binder implements b {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
