/*
 * Creates custom Camera2 characteristic keys once, in the static initializer, through
 * CameraKeys2.createCameraKey with names from NativeBridge lookups: one Boolean flag key and one
 * int-array key.
 */
package app.core2;

import android.hardware.camera2.CameraCharacteristics;

import app.core.NativeBridge;

/**
 * Definitions of custom Android Camera2 API Keys.
 */
public final class CameraKeys extends EmptyHolder {

    public static final CameraCharacteristics.Key<Boolean> FLAG_KEY;

    public static final CameraCharacteristics.Key<int[]> INT_ARRAY_KEY;

    static {
        Class<int[]> intArrayClass = int[].class;
        CameraKeys2.createCameraKey(NativeBridge.___78(32014), intArrayClass);
        // The flag key is created with the primitive boolean class as its type token.
        Class<Boolean> booleanClass = boolean.class;
        FLAG_KEY = CameraKeys2.createCameraKey(NativeBridge.___78(32015), booleanClass);
        INT_ARRAY_KEY = CameraKeys2.createCameraKey(NativeBridge.___78(32016), intArrayClass);
    }
}
