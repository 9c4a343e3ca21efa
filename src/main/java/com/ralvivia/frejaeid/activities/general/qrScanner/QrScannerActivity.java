/*
 * Runs a camera QR scanner screen. It builds a barcode detector that feeds a tracker reporting
 * back to this activity, attaches the camera source to a preview view, and passes each accepted
 * code to a QrScanHandler. onCreate sets up the layout, handler and navigation bar, and starts the
 * camera at once if camera permission is already held; otherwise the permission-result route
 * starts it. A volatile flag lets only one code be handled at a time: a detection sets it and the
 * handler's completion callback clears it. onResume attaches the source, onPause stops the preview
 * and onDestroy releases it.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl.CameraSource;
import com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl.CameraSourcePreview;
import com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl.QrTrackerFactory;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.HashMap;

import app.core2.ActivityException;
import app.core2.BarcodeDetector;
import app.core2.BarcodeDetectorBuilder;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DetectionProcessor;
import app.core2.GoogleAvailability;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.PlaceReport;
import app.core2.PopupType;
import app.core2.QrScanHandler;
import app.core2.SafeRunner;
import kotlin.Unit;
import app.core2.UserProfile;
import app.core2.ViewIds;

public class QrScannerActivity extends ToolbarActivity implements QrTrackerFactory.QrCodeListener {
    private static final String TAG = QrScannerActivity.class.getSimpleName();
    /**
     * Null until startCamera runs, and null again after a failed attach in onResume.
     */
    private CameraSource cameraSource;
    private final ConfigManager accountState;
    /**
     * Set on the detector's thread and cleared from the handler callback; volatile makes each
     * thread see the other's write.
     */
    private volatile boolean scanInProgress;
    private final PermissionRequester permissionManager;
    private QrScanHandler resultHandler;
    private HashMap viewCache;

    public QrScannerActivity() {
        FeidApplication application = FeidApplication.getInstance();
        String message = NativeBridge.decode(22326);
        Checks.checkNotNullExpressionValue(application, message);
        this.permissionManager = application.getPermissionRequester();
        FeidApplication application1 = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application1, message);
        this.accountState = application1.getConfigManager();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_barcode_capture);
        // Must exist before any detection arrives, because onQrCodeDetected throws if it is still
        // null.
        this.resultHandler = new QrScanHandler(this);
        ConfigManager configManager = this.accountState;
        Checks.checkNotNullExpressionValue(configManager, NativeBridge.decode(22332));
        UserProfile profile = configManager.getConfig();
        Checks.checkNotNullExpressionValue(profile, NativeBridge.decode(22333));
        boolean isTemporaryDevice = profile.isTemporaryDevice();
        NavigationBar navigationBar = (NavigationBar) findViewCached(ViewIds.navigation_qr_scan);
        navigationBar.setOnHomeTabClickListener(new QrScannerHomeClickListener(this, isTemporaryDevice));
        // On a temporary device the explore and settings tabs are hidden and get no listeners, so
        // only the home tab responds. Every listener receives the same flag.
        if (isTemporaryDevice) {
            View findCachedView = navigationBar.findCachedView(ViewIds.tab_bar_explore);
            Checks.checkNotNullExpressionValue(findCachedView, NativeBridge.decode(22334));
            findCachedView.setVisibility(8);
            View findCachedView2 = navigationBar.findCachedView(ViewIds.tab_bar_settings);
            Checks.checkNotNullExpressionValue(findCachedView2, NativeBridge.decode(22335));
            findCachedView2.setVisibility(8);
        } else {
            navigationBar.setOnExploreTabClickListener(new QrScannerExploreClickListener(this, isTemporaryDevice));
            navigationBar.setOnSettingsTabClickListener(new QrScannerProfileClickListener(this, isTemporaryDevice));
        }
        // A true return means permission is already held, so the camera is built now. Otherwise
        // the grant lambda passed in onRequestPermissionsResult is the other route to startCamera.
        if (this.permissionManager.requestPermissionIfNeeded(this, NativeBridge.decode(22336), 9098)) {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter(permissions, NativeBridge.decode(22337));
        Checks.checkNotNullParameter(grantResults, NativeBridge.decode(22338));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester permissionRequester = this.permissionManager;
        // The missing-permission popup is built before the result is known and passed to the
        // requester together with the grant lambda; the requester decides which of the two to use.
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitleRes(R.string.popup_InternalErrorMissingCameraPermission_title);
        builder.setDescriptionRes(R.string.qrScan_popup_internalErrorMissingCameraPermission_description_android);
        builder.setButtonRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
        builder.setLinkRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_link_android);
        builder.setActionCallback(new QrScannerOpenSettingsCallback(this));
        builder.setCancelListener(new QrScannerCancelCallback(this));
        InfoPopup build = builder.build();
        Checks.checkNotNullExpressionValue(build, NativeBridge.decode(22339));
        permissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults, () -> {
            onCameraPermissionGranted(this);
            return Unit.INSTANCE;
        }, build);
    }

    /**
     * Static entry points used by the lambdas in this class: this one builds the camera after a
     * grant, and setScanInProgress clears the scan flag when the handler finishes.
     */
    public static final void onCameraPermissionGranted(QrScannerActivity activity) {
        activity.startCamera();
    }

    public static final void setScanInProgress(QrScannerActivity activity, boolean inProgress) {
        activity.scanInProgress = inProgress;
    }

    @SuppressLint({"InlinedApi"})
    private final void startCamera() {
        Context applicationContext = getApplicationContext();
        // The detector's processor wraps a QrTrackerFactory that holds this activity as its
        // listener, which is how detections reach onQrCodeDetected.
        BarcodeDetector barcodeDetector = new BarcodeDetectorBuilder.Builder(applicationContext).build();
        QrTrackerFactory qrTracker = new QrTrackerFactory(this);
        barcodeDetector.setProcessor(new DetectionProcessor.Builder<>(qrTracker).build());
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Checks.checkNotNullExpressionValue(windowManager, NativeBridge.decode(22327));
        // getRealMetrics gives the full display size, including system decorations. The height is
        // passed as the first size argument and the width as the second, at 15 frames per second.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        CameraSource.CameraSourceBuilder cameraSourceBuilder = new CameraSource.CameraSourceBuilder(getApplicationContext(), barcodeDetector);
        cameraSourceBuilder.setFacing(0);
        cameraSourceBuilder.setRequestedSize(metrics.heightPixels, metrics.widthPixels);
        cameraSourceBuilder.setFps(15.0f);
        cameraSourceBuilder.setFocusMode(NativeBridge.decode(22328));
        this.cameraSource = cameraSourceBuilder.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instructions label is hidden on every resume.
        TextView instructionsTextView = (TextView) findViewCached(ViewIds.qrScan_label_instructions);
        if (instructionsTextView != null) {
            instructionsTextView.setVisibility(8);
        }
        int availabilityCode = GoogleAvailability.getInstance().checkGooglePlayServices(getApplicationContext());
        // Any non-zero Play services result shows the error dialog and returns before the camera
        // source is attached, so the preview gets no source on that resume.
        if (availabilityCode != 0) {
            GoogleAvailability.getInstance().getErrorDialog(this, availabilityCode, 9001, null).show();
            return;
        }
        try {
            CameraSourcePreview preview = (CameraSourcePreview) findViewCached(ViewIds.preview);
            if (preview != null) {
                // cameraSource may still be null here when camera permission has not been granted
                // yet.
                preview.setCameraSource(this.cameraSource);
            }
        } catch (IOException e) {
            CameraSource source = this.cameraSource;
            if (source != null) {
                source.release();
            }
            this.cameraSource = null;
            throw new ActivityException(MobileErrorCode.INTERNAL_ERROR);
        }
    }

    /**
     * Same id-to-view cache as in the layout-based toolbar activity: a null lookup is stored but
     * reads as a miss, so it is repeated on each call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onQrCodeDetected(PlaceReport result) {
        Checks.checkNotNullParameter(result, NativeBridge.decode(22329));
        // The barcode record keeps the raw value in name.
        String code = result.name;
        // While a code is being handled, later detections are dropped rather than queued; the flag
        // stays set until the handler calls back.
        if (!this.scanInProgress) {
            this.scanInProgress = true;
            QrScanHandler qrScanHandler = this.resultHandler;
            if (qrScanHandler != null) {
                Checks.checkNotNullExpressionValue(code, NativeBridge.decode(22330));
                // Detections arrive on the camera's frame thread; the handler shows popups, so it
                // runs on the UI thread.
                runOnUiThread(() -> qrScanHandler.handleScannedCode(code, () -> {
                    setScanInProgress(this, false);
                    return Unit.INSTANCE;
                }));
                return;
            }
            // Reached only when onCreate never set the handler.
            Checks.throwUninitializedProperty(NativeBridge.decode(22331));
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // The preview release is wrapped in a SafeRunner, and the superclass teardown follows it.
        new SafeRunner(() -> {
            CameraSourcePreview preview = (CameraSourcePreview) findViewCached(ViewIds.preview);
            if (preview != null) {
                preview.release();
            }
            return Unit.INSTANCE;
        });
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing only stops the preview and leaves releasing it to onDestroy.
        new SafeRunner(() -> {
            CameraSourcePreview preview = (CameraSourcePreview) findViewCached(ViewIds.preview);
            if (preview != null) {
                preview.stop();
            }
            return Unit.INSTANCE;
        });
        super.onPause();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        // Builds a toolbar with only a title; it is kept in the toolbar field and returned for
        // onStart to show.
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_scanQR));
        this.toolbar = builder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullExpressionValue(toolbarDropdownFragment, NativeBridge.decode(22340));
        return toolbarDropdownFragment;
    }
}
