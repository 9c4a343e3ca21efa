/*
 * Shows the QR scanning screen with a CameraX preview and a BarcodeAnalyzer, and hands the first
 * decoded code to QrScanHandler. onCreate sets up the shared capture layout and the navigation
 * bar, then waits for the camera provider. When the provider arrives and permission is already
 * held, bindCameraUseCases binds a preview and an image analysis use case to this activity's
 * lifecycle. Otherwise onRequestPermissionsResult binds them on grant or offers a popup whose
 * callbacks start an intent or cancel the screen. The resultPending flag keeps a single scanned
 * code in progress until QrScanHandler calls back.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.camera.qrCodeScannerGoogleImpl.CameraSourcePreview;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ImageAnalysis;
import core.BarcodeAnalyzer;
import common.CameraSelector;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.ExecutableFuture;
import app.core2.Function0;
import app.core2.InfoPopup;
import app.core2.PopupType;
import common.Preview;
import app.core2.QrScanHandler;
import app.core2.ResourceUtils;
import kotlin.Unit;
import app.core2.ViewIds;

import app.core.___9;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QrScannerCameraXActivity extends ToolbarActivity {
    private static final String simpleClassName = QrScannerCameraXActivity.class.getSimpleName();
    //Dependencies from the application
    private final PermissionRequester permissionHelper = FeidApplication.getInstance().getPermissionRequester();
    /**
     * Supplies the temporary-device flag, which is read once in onCreate to choose the navigation
     * tabs.
     */
    private final ConfigManager userSession = FeidApplication.getInstance().getConfigManager();
    //Local
    private QrScanHandler dialogHelper;
    /**
     * True from the first detection until QrScanHandler runs the callback given to
     * handleScannedCode. While it is set, any further detections are dropped.
     */
    private boolean resultPending;
    /**
     * Null until the provider future's listener stores it, and bindCameraUseCases does nothing
     * while it is null.
     */
    private androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    /**
     * Created on the first bind and reused on later binds, for example a bind after a permission
     * grant. onDestroy shuts it down.
     */
    private ExecutorService analysisExecutor;
    /**
     * Map from view id to view, filled lazily by getViewById.
     */
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_capture);
        CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) this.getViewById(ViewIds.preview);
        // Visibility 8 is GONE and 0 is VISIBLE: the shared layout holds both preview views, and
        // only the CameraX PreviewView should show.
        cameraSourcePreview.setVisibility(8);
        PreviewView previewView = (PreviewView) this.getViewById(ViewIds.cameraXPreviewView);
        previewView.setVisibility(0);
        // This must exist before any detection, because onBarcodeDetected uses it without a null
        // check.
        dialogHelper = new QrScanHandler(this);
        boolean isTemporaryDevice = this.userSession.getConfig().isTemporaryDevice();
        NavigationBar navigationBar = (NavigationBar) this.getViewById(ViewIds.navigation_qr_scan);
        navigationBar.setOnHomeTabClickListener(new CameraXHomeClickListener(this, isTemporaryDevice));
        // A temporary device gets no explore or settings tab: both are hidden and have no
        // listeners. The home tab listener is set in either case.
        if (isTemporaryDevice) {
            RelativeLayout exploreTab = (RelativeLayout) navigationBar.findCachedView(ViewIds.tab_bar_explore);
            exploreTab.setVisibility(8);
            LinearLayout settingsTab = (LinearLayout) navigationBar.findCachedView(ViewIds.tab_bar_settings);
            settingsTab.setVisibility(8);
        } else {
            navigationBar.setOnExploreTabClickListener(new CameraXExploreClickListener(this, isTemporaryDevice));
            navigationBar.setOnSettingsTabClickListener(new CameraXProfileClickListener(this, isTemporaryDevice));
        }
        // The provider arrives asynchronously. The listener below is run on mainExecutor, and it
        // stores the provider before anything tries to bind.
        ExecutableFuture providerFuture = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(this);
        Executor mainExecutor = ResourceUtils.getMainExecutor(this);
        providerFuture.addListener(new Runnable() {
            @Override
            public final void run() {
                try {
                    QrScannerCameraXActivity.setCameraProvider(QrScannerCameraXActivity.this,
                            (androidx.camera.lifecycle.ProcessCameraProvider) providerFuture.get());
                    PermissionRequester helper = QrScannerCameraXActivity
                            .getPermissionHelper(QrScannerCameraXActivity.this);
                    // Binds at once only when requestPermissionIfNeeded returns true. Otherwise
                    // binding waits for onRequestPermissionsResult, which calls bindCameraUseCases
                    // through onGranted.
                    if (helper.requestPermissionIfNeeded(QrScannerCameraXActivity.this, ___9.___78(28820), 9098)) {
                        QrScannerCameraXActivity.bindCameraUseCases(QrScannerCameraXActivity.this);
                    }
                } catch (Throwable thrown) {
                    // A failure, including one from providerFuture.get(), leaves run() with its
                    // own type instead of wrapped in another exception.
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions from the future without wrapping them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, mainExecutor);
    }

    /**
     * Shared by the provider listener and the permission grant callback. Before cameraProvider is
     * set it binds nothing, so a grant that arrives earlier has no effect here.
     */
    public static final void bindCameraUseCases(QrScannerCameraXActivity activity) {
        if (activity.cameraProvider != null) {
            // Each detected batch flows from the analyzer to CameraXBarcodeResultHandler and then
            // to onBarcodeDetected.
            BarcodeAnalyzer analyzer = new BarcodeAnalyzer(new CameraXBarcodeResultHandler(activity));
            Preview preview = new Preview.Builder().build();
            PreviewView previewView = (PreviewView) activity.getViewById(ViewIds.cameraXPreviewView);
            Checks.checkNotNullExpressionValue(previewView, ___9.___78(22138));
            // Connects the preview use case to the on-screen PreviewView so the camera frames are
            // drawn there.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder().build();
            // One single-thread executor per screen, so analysis frames are processed one at a
            // time off the main thread; onDestroy shuts it down.
            if (activity.analysisExecutor == null) {
                activity.analysisExecutor = Executors.newSingleThreadExecutor();
            }
            analysis.setAnalyzer(activity.analysisExecutor, analyzer);
            androidx.camera.lifecycle.ProcessCameraProvider provider = activity.cameraProvider;
            if (provider != null) {
                // Uses the back camera with this activity as lifecycle owner, so CameraX starts
                // and stops the camera together with the activity.
                provider.bindToLifecycle(activity, new CameraSelector.Builder().setLensFacing(CameraSelector.LENS_FACING_BACK).build(), null, preview, analysis);
            }
        }
    }

    /**
     * Receives each non-null raw value from CameraXBarcodeResultHandler. For example, if three
     * codes arrive before QrScanHandler calls back, only the first reaches handleScannedCode.
     */
    public final void onBarcodeDetected(String code) {
        Checks.checkNotNullParameter(code, ___9.___78(22141));
        if (!this.resultPending) {
            this.resultPending = true;
            QrScanHandler handler = this.dialogHelper;
            handler.handleScannedCode(code, (Function0) (new Function0() {
                public final Object invoke() {
                    // The completion callback clears the flag so the next scan is accepted. If it
                    // is never invoked, every later code stays ignored.
                    QrScannerCameraXActivity.setResultPending(QrScannerCameraXActivity.this, false);
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the instructions label on each resume. The null check covers a layout where
        // findViewById finds no such view.
        TextView instructions = (TextView) this.getViewById(ViewIds.qrScan_label_instructions);
        if (instructions != null) {
            instructions.setVisibility(8);
        }
    }

    @Override
    public void onDestroy() {
        // The executor is null if the camera was never bound. shutdown accepts no new analysis
        // tasks but lets already submitted tasks finish.
        if (this.analysisExecutor != null) {
            this.analysisExecutor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter(permissions, ___9.___78(22150));
        Checks.checkNotNullParameter(grantResults, ___9.___78(22151));
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester helper = this.permissionHelper;
        // Given to the helper as the grant action; it binds the camera use cases.
        Function0 onGranted = (Function0) (new Function0() {
            public final Object invoke() {
                QrScannerCameraXActivity.bindCameraUseCases(QrScannerCameraXActivity.this);
                return Unit.INSTANCE;
            }
        });
        // The popup is built on every permission result, whether or not it is shown. Its action
        // goes to CameraXOpenSettingsCallback, and its cancel finishes the screen with result
        // 9002.
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitleRes(R.string.popup_InternalErrorMissingCameraPermission_title);
        builder.setDescriptionRes(R.string.qrScan_popup_internalErrorMissingCameraPermission_description_android);
        builder.setActionButtonRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
        builder.setLinkRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_link_android);
        builder.setActionCallback((InfoPopup.ActionCallback) (new CameraXOpenSettingsCallback(this)));
        builder.setCancelCallback((InfoPopup.CancelListener) (new CameraXCancelCallback(this)));
        InfoPopup popup = builder.build();
        Checks.checkNotNullExpressionValue(popup, ___9.___78(22152));
        // Both possible outcomes are handed to the helper together with the raw request code and
        // result arrays.
        helper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, onGranted, popup);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_scanQR));
        ToolbarDropdownFragment created = builder.build();
        // Stores the toolbar in the inherited toolbar field before returning it.
        this.toolbar = created;
        Checks.checkNotNullExpressionValue(created, ___9.___78(22153));
        return created;
    }

    /**
     * Caches each lookup by id. A null from findViewById is stored too, but the null check treats
     * it as a miss, so an id with no view is searched again on every call.
     */
    public View getViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View viewFromCache = (View) this.viewCache.get(viewId);
        if (viewFromCache == null) {
            viewFromCache = this.findViewById(viewId);
            this.viewCache.put(viewId, viewFromCache);
        }
        return viewFromCache;
    }

    /**
     * Static setter that the anonymous callback in onBarcodeDetected uses to clear the pending
     * flag.
     */
    public static final void setResultPending(QrScannerCameraXActivity activity, boolean pending) {
        activity.resultPending = pending;
    }

    /**
     * Static setter through which the provider listener in onCreate stores the provider.
     */
    public static final void setCameraProvider(QrScannerCameraXActivity activity, androidx.camera.lifecycle.ProcessCameraProvider provider) {
        activity.cameraProvider = provider;
    }

    /**
     * Static accessor through which the provider listener in onCreate reaches the permission
     * helper.
     */
    public static final PermissionRequester getPermissionHelper(QrScannerCameraXActivity activity) {
        return activity.permissionHelper;
    }
}
