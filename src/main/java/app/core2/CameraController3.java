/*
 * Runs a camera2 preview on a TextureView and captures single JPEG stills into an ImageReader.
 * start2 creates a background HandlerThread and opens the camera once the texture surface exists.
 * openCamera checks the permission, picks preview and picture sizes near 1280x960 and 1920x1080,
 * and opens the device; its onOpened callback calls startPreview and then sizes the view through
 * updateTextureLayout. The static accessors let the anonymous callbacks and CaptureSessionCallback
 * read and set the shared device and session. takePicture needs an open device and session, and
 * release closes the device, the reader and the background thread.
 */
package app.core2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class CameraController3 {
    /**
     * Targets passed to findClosestSize in openCamera; the chosen supported sizes are stored in
     * previewSize and pictureSize.
     */
    private static final Size PREFERRED_PREVIEW_SIZE = new Size(1280, 960);
    private static final Size PREFERRED_PICTURE_SIZE = new Size(1920, 1080);
    /**
     * Used here only for findClosestSize when choosing the preview and picture sizes.
     */
    private final ImageProcessor eventTracker;
    private final String tag = CameraController3.class.getSimpleName();
    private final ErrorReporter errorReporter;
    /**
     * Set by onOpened through setCameraDevice and cleared by release; takePicture does nothing
     * while it is null.
     */
    private CameraDevice cameraDevice;
    /**
     * Only assigned through setCaptureSession; takePicture stops its repeating request and then
     * issues a single capture on it.
     */
    private CameraCaptureSession captureSession;
    /**
     * Created in start2 from backgroundThread's looper; it receives image-available callbacks and
     * the still-capture call.
     */
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    private Size previewSize;
    private Size pictureSize;
    private TextureView textureView;
    /**
     * Created anew on each startPreview call with a limit of one image, so each acquired image
     * must be closed before the next one can be acquired.
     */
    private ImageReader imageReader;
    private ImageReader.OnImageAvailableListener imageListener;
    private BaseActivity activity;

    /**
     * Sizes the texture view to the full display height and keeps the shorter-to-longer side ratio
     * of the given size, centered by gravity 17 (Gravity.CENTER). For 1280x960 on a display 1920
     * pixels tall, the width is 960*1920/1280 = 1440, so the view becomes 1440x1920 whichever side
     * of the input is larger.
     */
    public static void updateTextureLayout(CameraController3 controller, int width, int height) {
        if (controller == null) {
            // throw null raises a NullPointerException when no controller is given.
            throw null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = controller.activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int maxHeight = metrics.heightPixels;

        int computedWidth;
        // Both branches divide the smaller side by the larger one, so computedWidth never exceeds
        // maxHeight; equal sides give exactly maxHeight.
        if (width > height) {
            computedWidth = (int) ((float) height * (float) maxHeight / (float) width);
        } else {
            computedWidth = (int) ((float) width * (float) maxHeight / (float) height);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                computedWidth, maxHeight, 17);
        controller.textureView.setLayoutParams(layoutParams);
    }

    /**
     * Builds the capture session from two surfaces: the JPEG ImageReader at pictureSize and the
     * texture surface at previewSize. Only the preview surface is a target of the builder handed
     * to CaptureSessionCallback, so the reader receives frames only from takePicture's request.
     * Requires cameraDevice to be set and the view's SurfaceTexture to exist.
     */
    public static void startPreview(CameraController3 controller, Size previewSize, Size pictureSize) {
        if (controller == null) {
            throw null;
        }
        try {
            SurfaceTexture texture = controller.textureView.getSurfaceTexture();
            // The buffer size is set before the Surface is created because camera2 sizes the
            // stream from the surface's buffer size, not from the view's size.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);

            controller.imageReader = ImageReader.newInstance(
                    pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 1);
            controller.imageReader.setOnImageAvailableListener(
                    controller.imageListener, controller.backgroundHandler);

            List<Surface> surfaces = new ArrayList<>(2);
            surfaces.add(controller.imageReader.getSurface());
            surfaces.add(previewSurface);

            CaptureRequest.Builder builder =
                    controller.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);
            builder.set(CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO);

            // A null handler makes the session callbacks run on the calling thread's looper.
            controller.cameraDevice.createCaptureSession(surfaces,
                    new CaptureSessionCallback(controller, builder),
                    null);
        } catch (CameraAccessException ex) {
            // On an access failure the error is reported and no session is created.
            controller.errorReporter.reportError(
                    NativeBridge.getString(2207), ex);
        }
    }

    /**
     * Combines display rotation and sensor orientation into a JPEG orientation in degrees. For
     * example, display ROTATION_0 with sensor 90 gives (90+90+270)%360 = 90. Returns 0 if the
     * characteristics cannot be read.
     */
    private int computeJpegRotation(int displayRotation) {
        try {
            CameraManager manager =
                    (CameraManager) this.activity.getSystemService(
                            NativeBridge.getString(2208));
            CameraCharacteristics characteristics =
                    manager.getCameraCharacteristics(this.cameraDevice.getId());
            // The Integer characteristic is unboxed; the final % 360 keeps the sum in 0 to 359.
            int sensorOrientation =
                    characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            SparseIntArray rotationMap = new SparseIntArray(4);
            rotationMap.put(Surface.ROTATION_0, 90);
            rotationMap.put(Surface.ROTATION_90, 0);
            rotationMap.put(Surface.ROTATION_180, 270);
            rotationMap.put(Surface.ROTATION_270, 180);

            // With ROTATION_90 and sensor 90: (0+90+270)%360 = 0. A rotation outside the four keys
            // maps to 0, which is SparseIntArray.get's default.
            return (rotationMap.get(displayRotation) + sensorOrientation + 270) % 360;
        } catch (CameraAccessException ignored) {
            return 0;
        }
    }

    private void openCameraSafely() {
        // 23 is API level M. On older releases the open is deferred by 1000 ms on the application
        // context's main looper; otherwise it runs immediately on the calling thread.
        boolean lessThanM = Build.VERSION.SDK_INT < 23;
        if (lessThanM) {
            Context context = FeidApplication.getInstance().getAppContext();
            Handler handler = new Handler(context.getMainLooper());
            handler.postDelayed(() -> openCamera(), 1000L);
        } else {
            openCamera();
        }
    }

    /**
     * Closes the device and the reader, then stops and joins the background thread.
     * backgroundThread is dereferenced without a check, so this must follow start2.
     */
    public void release() {
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }

        // quitSafely lets messages that are already due run before the looper stops, and join
        // waits for the thread to end.
        this.backgroundThread.quitSafely();
        try {
            this.backgroundThread.join();
            this.backgroundThread = null;
            this.backgroundHandler = null;
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Starts the background thread first because startPreview, reached from the open path,
     * registers the image listener on backgroundHandler. If the view's surface is not ready yet,
     * the camera opens from onSurfaceTextureAvailable instead.
     */
    public void start2() {
        this.backgroundThread = new HandlerThread(NativeBridge.getString(2212));
        this.backgroundThread.start();
        this.backgroundHandler = new Handler(this.backgroundThread.getLooper());

        if (this.textureView.isAvailable()) {
            openCameraSafely();
        } else {
            this.textureView.setSurfaceTextureListener(
                    new CameraController3.SurfaceListenerAdapter() {
                        @Override
                        public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                                              int width,
                                                              int height) {
                            // Opening waits for the surface because startPreview reads
                            // textureView's SurfaceTexture.
                            CameraController3.reopenCamera(CameraController3.this);
                        }

                        @Override
                        public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                                int width,
                                                                int height) {
                            // The layout is recomputed from the new view size here, whereas
                            // onOpened uses previewSize.
                            CameraController3.updateTextureLayout(
                                    CameraController3.this, width, height);
                        }
                    });
        }
    }

    /**
     * Only stores its collaborators; nothing is opened until start2 runs.
     */
    public CameraController3(BaseActivity activity,
                             TextureView textureView,
                             ImageReader.OnImageAvailableListener listener,
                             ImageProcessor imageProcessor,
                             ErrorReporter errorReporter) {
        this.activity = activity;
        this.textureView = textureView;
        this.imageListener = listener;
        this.eventTracker = imageProcessor;
        this.errorReporter = errorReporter;
    }

    /**
     * These static accessors give the anonymous callbacks and CaptureSessionCallback access to
     * private state; reopenCamera takes the same API-level-dependent path as start2.
     */
    public static void reopenCamera(CameraController3 c) {
        c.openCameraSafely();
    }

    public static Handler getBackgroundHandler(CameraController3 c) {
        return c.backgroundHandler;
    }

    public static String getTag(CameraController3 c) {
        return c.tag;
    }

    public static CameraDevice getCameraDevice(CameraController3 c) {
        return c.cameraDevice;
    }

    /**
     * Returns the device it stores, so a caller can use the assignment as a value.
     */
    public static CameraDevice setCameraDevice(CameraController3 c, CameraDevice device) {
        c.cameraDevice = device;
        return device;
    }

    public static Size getPreviewSize(CameraController3 c) {
        return c.previewSize;
    }

    public static Size getPictureSize(CameraController3 c) {
        return c.pictureSize;
    }

    public static ErrorReporter getErrorReporter(CameraController3 c) {
        return c.errorReporter;
    }

    public static void showCameraError(CameraController3 c) {
        c.showCameraNotSupportedDialog();
    }

    public static CameraCaptureSession getCaptureSession(CameraController3 c) {
        return c.captureSession;
    }

    public static CameraCaptureSession setCaptureSession(CameraController3 c, CameraCaptureSession session) {
        c.captureSession = session;
        return session;
    }

    /**
     * Error popup whose OK button finishes the activity; shown when opening fails or the device
     * reports an error.
     */
    private void showCameraNotSupportedDialog() {
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
        builder.setTitleRes(R.string.popup_cameraNotSupported_title);
        builder.setDescriptionRes(R.string.popup_cameraNotSupported_description);
        builder.setOkRes(R.string.btn_ok);
        builder.setConfirmListener(() -> this.activity.finish());
        this.activity.showPopup(builder.build());
    }

    /**
     * If ResourceUtils.checkPermission returns anything but 0, it requests the camera permission
     * with request code 200 and returns without opening; a later call must open the camera.
     * Otherwise it chooses the sizes and opens the camera whose id CameraIdProvider returns.
     */
    private void openCamera() {
        String cameraPermission = NativeBridge.getString(2209);
        try {
            int permission = ResourceUtils.checkPermission(this.activity, cameraPermission);
            if (permission != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this.activity,
                        new String[]{cameraPermission},
                        200);
                return;
            }

            CameraDevice.StateCallback callback = new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    String tag = CameraController3.getTag(CameraController3.this);
                    CameraController3.setCameraDevice(CameraController3.this, device);
                    // The sizes are already set because openCamera assigns previewSize and
                    // pictureSize before it calls manager.openCamera.
                    CameraController3.startPreview(CameraController3.this,
                            CameraController3.getPreviewSize(CameraController3.this),
                            CameraController3.getPictureSize(CameraController3.this));
                    CameraController3.updateTextureLayout(CameraController3.this,
                            CameraController3.getPreviewSize(CameraController3.this).getWidth(),
                            CameraController3.getPreviewSize(CameraController3.this).getHeight());
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    String tag = CameraController3.getTag(CameraController3.this);
                    // Closes the stored device; the field itself is not cleared here.
                    if (CameraController3.getCameraDevice(CameraController3.this) != null) {
                        CameraController3.getCameraDevice(CameraController3.this).close();
                    }
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    String tag = CameraController3.getTag(CameraController3.this);
                    // The callback's error code is appended to a message from NativeBridge and
                    // reported under CAMERA_ERROR, and the popup then finishes the activity on OK.
                    String errorMsg = NativeBridge.getString(31227) + error;
                    CameraController3.getErrorReporter(CameraController3.this)
                            .sendErrorReport(errorMsg, app.core2.ErrorCode.CAMERA_ERROR.getCode(), null);
                    CameraController3.showCameraError(CameraController3.this);
                }
            };

            CameraManager manager = (CameraManager) this.activity.getSystemService(
                    NativeBridge.getString(2210));
            String cameraId = CameraIdProvider.getCameraId();
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map =
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            // Each size is picked from the sizes the camera supports for that output:
            // SurfaceTexture sizes for the preview and JPEG sizes for stills.
            this.previewSize = this.eventTracker.findClosestSize(
                    map.getOutputSizes(SurfaceTexture.class), PREFERRED_PREVIEW_SIZE);
            this.pictureSize = this.eventTracker.findClosestSize(
                    map.getOutputSizes(ImageFormat.JPEG), PREFERRED_PICTURE_SIZE);

            // A null handler runs the state callbacks on the calling thread's looper.
            manager.openCamera(cameraId, callback, null);
        } catch (Exception ex) {
            // Any exception thrown while looking up characteristics or opening, including a
            // NullPointerException from a missing stream map, is reported and shows the
            // not-supported popup.
            this.errorReporter.reportError(
                    NativeBridge.getString(2211), ex);
            showCameraNotSupportedDialog();
        }
    }

    /**
     * Captures one JPEG into imageReader with an orientation taken from the current display
     * rotation; the image arrives through imageListener on the background thread. Needs the
     * captureSession and imageReader set up by an earlier startPreview.
     */
    public void takePicture() {
        if (this.cameraDevice == null) {
            return;
        }

        try {
            CaptureRequest.Builder builder =
                    this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(this.imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO);
            int rotation =
                    this.activity.getWindowManager().getDefaultDisplay().getRotation();
            builder.set(CaptureRequest.JPEG_ORIENTATION,
                    this.computeJpegRotation(rotation));

            // Stops the repeating preview request before the single capture; the preview is not
            // restarted in this method.
            this.captureSession.stopRepeating();
            CaptureRequest request = builder.build();
            // With a null capture callback no per-capture result is observed; only the ImageReader
            // receives the output.
            this.captureSession.capture(request, null, this.backgroundHandler);
        } catch (CameraAccessException ex) {
            this.errorReporter.reportError(
                    NativeBridge.getString(2213), ex);
        }
    }

    /**
     * No-op base for SurfaceTextureListener, so the anonymous listener in start2 overrides only
     * two callbacks.
     */
    static class SurfaceListenerAdapter implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true tells TextureView to release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }
}
