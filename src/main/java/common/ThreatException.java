package common;

import app.core2.ActivityException;
import app.core2.ErrorCode;

/** Thrown when a detected security threat must stop the app. */
public class ThreatException extends ActivityException {
    public ThreatException(ErrorCode errorCode) {
        // The error code is handed to ActivityException as is.
        super(errorCode);
    }
}
