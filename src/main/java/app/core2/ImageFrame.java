package app.core2;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.nio.Buffer;

import javax.annotation.concurrent.Immutable;

/**
 * An input image frame to a detector.
 *
 */
@Immutable
public class ImageFrame implements FrameSource {

  private final int width;
  private final int height;
  private final int rotation;
  private final int format;
  private volatile Bitmap bitmap;
  private volatile PlaneHolder planeHolder;

  private ImageFrame(Bitmap bitmap, int rotation) {
    MediaSessionCompat.checkNotNull(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();

    this.rotation = rotation;

    // A bitmap frame has no image format.
    this.format = -1;
  }

  private ImageFrame(Image.Plane[] planes, int width, int height, int rotation) {
    MediaSessionCompat.checkNotNull(planes);
    this.planeHolder = new PlaneHolder(planes);

    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.format = ImageFormat.YUV_420_888;
  }

  /** Creates an image frame based on {@link android.media.Image}. */
  public static ImageFrame create(Image image, int rotation) {
    long startMs = SystemClock.elapsedRealtime();
    MediaSessionCompat.checkNotNull(image, NativeBridge.___78(29870));
    MediaSessionCompat.checkArgument(
        rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
        NativeBridge.___78(29871));
    MediaSessionCompat.checkArgument(
        image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888,
        NativeBridge.___78(29872));
    Image.Plane[] planes = image.getPlanes();
    int imageSize;
    ImageFrame frame;
    if (image.getFormat() == ImageFormat.JPEG) {
      imageSize = image.getPlanes()[0].getBuffer().limit();
      frame = new ImageFrame(com.google.mlkit.vision.common.internal.ImageConvertUtils.getInstance().convertJpegToUpRightBitmap(image, rotation), 0);
    } else {
      // Rewind all planes before handing them on.
      for (Image.Plane plane : planes) {
        if (plane.getBuffer() != null) {
          ((Buffer) plane.getBuffer()).rewind();
        }
      }

      frame = new ImageFrame(planes, image.getWidth(), image.getHeight(), rotation);
      imageSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
    }

    TextUtil.recordTiming(
        image.getFormat(),
        5,
        startMs,
        image.getHeight(),
        image.getWidth(),
        imageSize,
        rotation);
    return frame;
  }

  /** Size of the frame, width X height. */
  public int getWidth() {
    return width;
  }

  /** Size of the frame, width X height. */
  public int getHeight() {
    return height;
  }

  /** Rotation of the frame in degrees. */
  public int getRotation() {
    return rotation;
  }

  /** The bitmap of the frame, or null for a frame built from image planes. */
  public Bitmap getBitmap() {
    return bitmap;
  }

  /** The image planes of the frame, or null for a bitmap frame. */
  public Image.Plane[] getPlanes() {
    if (planeHolder == null) {
      return null;
    }
    return planeHolder.getPlanes();
  }

  public int getFormat() {
    return format;
  }

  /** Holds the image planes of the frame. */
  private static final class PlaneHolder {

    private final Image.Plane[] planes;

    public PlaneHolder(Image.Plane[] planes) {
      this.planes = planes;
    }

    public final Image.Plane[] getPlanes() {
      return planes;
    }
  }
}
