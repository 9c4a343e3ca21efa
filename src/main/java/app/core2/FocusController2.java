/*
 * Tracks the surface a camera preview should draw into, either a SurfaceHolder or a
 * SurfaceTexture, together with the view size, and asks the listener to open the camera and start
 * the preview once a surface appears while the preview is not stopped. Texture callbacks apply
 * their state changes as tasks handed to the executor, but a holder's state is set directly on the
 * callback's thread. Callers should check hasSurface before applyPreview passes the stored surface
 * to the Camera. The static accessors give the inner tasks access to the private fields.
 */
package app.core2;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.WindowManager;

import app.core.NativeBridge;

import java.io.IOException;

public final class FocusController2 implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, com.microblink.hardware.camera.i {
   private int viewWidth = 0;
   private int viewHeight = 0;
   private android.view.SurfaceHolder surfaceHolder = null;
   private android.graphics.SurfaceTexture surfaceTexture = null;
   private com.microblink.hardware.a cameraHost;
   private com.microblink.util.d executor;
   private AutoFocusCondition listener;

   @Override
   public final void surfaceChanged(android.view.SurfaceHolder holder, int format, int width, int height) {
   }

   @Override
   public final void surfaceCreated(android.view.SurfaceHolder holder) {
      // For a holder surface, the recorded size is the default display's full size rather than the
      // surface's own, and surfaceChanged ignores any later size change.
      Display display = ((WindowManager)this.cameraHost.h().getSystemService(NativeBridge.___78(13620))).getDefaultDisplay();
      Point dispSize = new Point();
      display.getSize(dispSize);
      int width = dispSize.x;
      int height = dispSize.y;
      // When the preview is stopped, the holder is not stored, so hasSurface stays false.
      if (!this.listener.isStopped()) {
         this.surfaceHolder = holder;
         this.viewWidth = width;
         this.viewHeight = height;
         this.listener.openAndStartPreview();
      }
   }

   @Override
   public final void surfaceDestroyed(android.view.SurfaceHolder surfaceHolder) {
      // Captured so the task can pass the controller itself, since `this` inside the anonymous
      // Runnable is the Runnable.
      FocusController2 surfaceHolderCallback = this;
      Runnable r = new Runnable() {
         @Override
         public final void run() {
            if (FocusController2.this.surfaceHolder != null) {
               FocusController2.this.surfaceHolder.removeCallback(surfaceHolderCallback);
            }

         }
      };
      if (this.executor != null) {
         // The removal runs at once when the caller is already on the executor's looper thread and
         // is handed to the executor otherwise. With no executor, nothing is removed.
         if (Looper.myLooper() == this.executor.c().getLooper()) {
            r.run();
         } else {
            this.executor.a(r);
         }
      }

   }

   public FocusController2(com.microblink.hardware.a cameraHost, com.microblink.util.d executor, AutoFocusCondition listener) {
      this.cameraHost = cameraHost;
      this.executor = executor;
      this.listener = listener;
   }

   /**
    * The same object serves as both the holder callback and the texture listener.
    */
   @Override
   public final android.view.SurfaceHolder.Callback a() {
      return this;
   }

   @Override
   public final TextureView.SurfaceTextureListener b() {
      return this;
   }

   /**
    * Both a surface and a positive size are required; for example, a stored texture with width 0
    * gives false.
    */
   public final boolean hasSurface() {
      boolean hasSurface = this.surfaceHolder != null || this.surfaceTexture != null;
      return hasSurface && this.viewWidth > 0 && this.viewHeight > 0;
   }

   public final int getViewHeight() {
      return this.viewHeight;
   }

   public final int getViewWidth() {
      return this.viewWidth;
   }

   /**
    * A stored holder takes precedence over any stored texture.
    */
   public final void applyPreview(Camera camera) throws IOException {
      if (this.surfaceHolder != null) {
         camera.setPreviewDisplay(this.surfaceHolder);
      } else {
         camera.setPreviewTexture(this.surfaceTexture);
      }

   }

   /**
    * The setters return the assigned value and exist for use from the inner tasks.
    */
   public static SurfaceTexture setSurfaceTexture(FocusController2 controller, SurfaceTexture texture) {
      return controller.surfaceTexture = texture;
   }

   public static int setViewWidth(FocusController2 controller, int width) {
      return controller.viewWidth = width;
   }

   public static int setViewHeight(FocusController2 controller, int height) {
      return controller.viewHeight = height;
   }

   public static SurfaceTexture getSurfaceTexture(FocusController2 controller) {
      return controller.surfaceTexture;
   }

   public static SurfaceHolder getSurfaceHolder(FocusController2 controller) {
      return controller.surfaceHolder;
   }

   public static AutoFocusCondition getListener(FocusController2 controller) {
      return controller.listener;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
      // The stopped check happens on the callback thread, but the texture, size and preview start
      // are applied later on the executor.
      if (!this.listener.isStopped()) {
         com.microblink.util.d executor = this.executor;
         Runnable task = new Runnable() {
            @Override
            public final void run() {
               FocusController2.setSurfaceTexture(FocusController2.this, surfaceTexture);
               FocusController2.setViewWidth(FocusController2.this, width);
               FocusController2.setViewHeight(FocusController2.this, height);
               FocusController2.getListener(FocusController2.this).openAndStartPreview();
            }
         };
         executor.a(task);
      }

   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      // Returning false tells the platform the texture will be released here, by the queued task.
      // Returning true, when there is no executor, leaves the release to the platform.
      if (this.executor != null) {
         com.microblink.util.d executor = this.executor;
         Runnable task = new Runnable() {
            @Override
            public final void run() {
               // The check skips the release when the texture has already been cleared.
               if (FocusController2.getSurfaceTexture(FocusController2.this) != null) {
                  FocusController2.getSurfaceTexture(FocusController2.this).release();
                  FocusController2.setSurfaceTexture(FocusController2.this, (SurfaceTexture)null);
               }

            }
         };
         executor.a(task);
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
      // A size change repeats the same steps as a new texture: it records the texture and size
      // again and calls openAndStartPreview again.
      if (!this.listener.isStopped()) {
         com.microblink.util.d executor = this.executor;
         Runnable task = new Runnable() {
            @Override
            public final void run() {
               FocusController2.setSurfaceTexture(FocusController2.this, surfaceTexture);
               FocusController2.setViewWidth(FocusController2.this, width);
               FocusController2.setViewHeight(FocusController2.this, height);
               FocusController2.getListener(FocusController2.this).openAndStartPreview();
            }
         };
         executor.a(task);
      }

   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
   }

   /** The preview's owner: whether its preview has been stopped, and how to open the camera and start the preview once a surface is there. */
   public interface AutoFocusCondition {
      boolean isStopped();

      void openAndStartPreview();
   }
}
