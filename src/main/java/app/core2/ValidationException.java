package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public class ValidationException extends Exception {

    /**
     * Besides the superclass, the message is also handed to MediaSessionCompat.checkNotEmpty along with a
     * fixed string.
     */
    public ValidationException(String validationFault, int dlength) {
        super(validationFault);
        MediaSessionCompat.checkNotEmpty(validationFault, NativeBridge.getString(11158));
    }

    public ValidationException(String validationFault, int dlength, Throwable cause) {
        super(validationFault, cause);
        MediaSessionCompat.checkNotEmpty(validationFault, NativeBridge.getString(11159));
    }

}
