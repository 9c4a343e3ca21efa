/*
 * Adapts an android.media.Image to the ImageProxy interface. Size, format, crop and close are
 * forwarded to the image, and its planes are exposed through PlaneProxy wrappers. Most methods
 * synchronize on the proxy, and the planes and ImageInfo are built once in the constructor.
 */
package app.core2;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageProxy2 implements ImageProxy {
   private final Image image;
   private final PlaneProxy[] planes;
   private final ImageInfo metadata;

   public ImageProxy2(Image image) {
      this.image = image;

      // Planes are wrapped once here, and a null plane array becomes an empty one, so getPlanes
      // never returns null.
      Image.Plane[] planesRef = image.getPlanes();
      if (planesRef != null) {
         planes = new PlaneProxy[planesRef.length];
         for (int i = 0; i < planesRef.length; i++) {
            planes[i] = new PlaneProxy(planesRef[i]);
         }
      } else {
         planes = new PlaneProxy[0];
      }

      // The ImageInfo carries empty metadata, the image timestamp and 0, all fixed at
      // construction.
      metadata = new SourceImpl(Metadata.empty(), image.getTimestamp(), 0);
   }

   @Override
   public synchronized Image getImage() {
      return image;
   }

   /**
    * Closes the wrapped image, after which android.media.Image methods throw
    * IllegalStateException.
    */
   @Override
   public synchronized void close() {
      image.close();
   }

   @Override
   public synchronized Rect getCropRect() {
      return image.getCropRect();
   }

   @Override
   public synchronized int getFormat() {
      return image.getFormat();
   }

   @Override
   public synchronized int getHeight() {
      return image.getHeight();
   }

   @Override
   public synchronized int getWidth() {
      return image.getWidth();
   }

   /**
    * Returns the shared array itself, not a copy.
    */
   @Override
   public synchronized Plane[] getPlanes() {
      return planes;
   }

   @Override
   public synchronized void setCropRect(Rect rect) {
      image.setCropRect(rect);
   }

   @Override
   public ImageInfo getImageInfo() {
      return metadata;
   }

   static final class PlaneProxy implements Plane {
      private final Image.Plane plane;

      public PlaneProxy(Image.Plane plane) {
         this.plane = plane;
      }

      @Override
      public synchronized ByteBuffer getBuffer() {
         return plane.getBuffer();
      }

      @Override
      public synchronized int getRowStride() {
         return plane.getRowStride();
      }

      @Override
      public synchronized int getPixelStride() {
         return plane.getPixelStride();
      }
   }

}
