/*
 * Declares no methods itself; its nested Creator builds a ServiceFactory from an Android Context
 * and may fail with CameraException.
 */
package app.core2;

import android.content.Context;

public interface ServiceFactory {
    interface Creator {
        ServiceFactory create(Context context) throws CameraException;
    }
}
