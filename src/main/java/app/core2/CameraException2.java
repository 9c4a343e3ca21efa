/*
 * Unchecked exception whose fixed message comes from NativeBridge.getString at construction.
 */
package app.core2;

import app.core.NativeBridge;

public final class CameraException2 extends RuntimeException {
    public CameraException2() {
        super(NativeBridge.getString(17247));
    }
}
