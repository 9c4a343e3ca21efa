/*
 * Declares the operations of an image reader wrapper: taking images as ImageProxy, querying its
 * dimensions, format, capacity and surface, closing it, and managing an availability callback run
 * on a supplied Executor.
 */
package app.core2;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
  ImageProxy acquireLatestImage();

  ImageProxy acquireNextImage();

  void clearListener();

  void close();

  int getHeight();

  int getImageFormat();

  int getMaxImages();

  Surface getSurface();

  int getWidth();

  void setOnImageAvailableListener(OnImageAvailableListener onImageAvailableListener, Executor executor);

  public interface OnImageAvailableListener {
    void onImageAvailable(ImageReaderProxy imageReaderProxy);
  }
}
