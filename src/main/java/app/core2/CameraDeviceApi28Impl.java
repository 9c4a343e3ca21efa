/*
 * Creates camera capture sessions from a single session-configuration object, as supported by the
 * camera2 API level that accepts SessionConfiguration, instead of separate surface and callback
 * arguments.
 */
package app.core2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.Objects;

public class CameraDeviceApi28Impl extends CameraDeviceBaseImpl {

  public CameraDeviceApi28Impl(CameraDevice device) {
    // A null device fails here with a NullPointerException rather than later inside a capture
    // call; the second base argument is passed as null.
    super(Objects.requireNonNull(device), null);
  }

  @Override
  public void createCaptureSession(SessionConfigWrapper config)
      throws CameraAccessException {

    // The wrapper must hold a SessionConfiguration; any other type makes this cast throw
    // ClassCastException.
    SessionConfiguration configuration =
        (SessionConfiguration) config.unwrap();
    MediaSessionCompat.checkNotNull(configuration);
    // Any CameraAccessException from the device propagates unchanged to the caller.
    cameraDevice.createCaptureSession(configuration);
  }

}
