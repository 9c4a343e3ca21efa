/*
 * Shows the QR scanning screen with a ZXing DecoratedBarcodeView driven by ZxingCaptureController,
 * and passes the first scanned code to QrScanHandler. onCreate sets up the shared capture layout
 * and starts decoding at once if requestPermissionIfNeeded returns true. Otherwise
 * onRequestPermissionsResult starts capture through startCapture or offers a popup. The activity's
 * pause, resume, destroy and save-state events are forwarded to the controller, and each is
 * skipped while the controller is still null. Codes arrive through onBarcodeScanned, where the
 * resultPending flag lets one code be handled at a time.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.Function0;
import app.core2.InfoPopup;
import app.core2.PopupType;
import app.core2.QrScanHandler;
import kotlin.Unit;
import app.core2.ViewIds;
import core.ZxingCaptureController;

import app.core.___9;

import java.util.HashMap;

public class QrScannerZxingActivity extends ToolbarActivity implements ZxingCaptureController.ResultCallback {
    private static final String simpleClassName = QrScannerZxingActivity.class.getSimpleName();
    //Dependencies from the application
    private final PermissionRequester permissionHelper = FeidApplication.getInstance().getPermissionRequester();
    private final ConfigManager userSession = FeidApplication.getInstance().getConfigManager();
    //Local
    private DecoratedBarcodeView barcodeView;
    /**
     * Null until capture has started, either in onCreate or through startCapture after a grant.
     */
    private ZxingCaptureController captureManager;
    /**
     * True from the first scanned code until QrScanHandler calls back; codes arriving meanwhile
     * are dropped.
     */
    private boolean resultPending;
    private QrScanHandler dialogHelper;
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view work, because onBarcodeScanned uses it without a null check.
        this.dialogHelper = new QrScanHandler(this);
        this.setContentView(R.layout.activity_barcode_capture);
        DecoratedBarcodeView scannerView = (DecoratedBarcodeView) this.getViewById(ViewIds.zxing_barcode_scanner);
        // Stops with a NullPointerException when the layout lacks the ZXing view, because every
        // later capture step uses barcodeView.
        if (scannerView == null) {
            throw new NullPointerException(___9.___78(28886));
        }
        this.barcodeView = scannerView;
        // Uses the same request code 9098 as the CameraX screen. On false the controller stays
        // null until onRequestPermissionsResult runs startCapture.
        if (this.permissionHelper.requestPermissionIfNeeded(this, ___9.___78(28881), 9098)) {
            ZxingCaptureController controller = new ZxingCaptureController(this, this.barcodeView, this);
            // savedInstanceState is passed through here, whereas startCapture passes null.
            controller.initializeFromIntent(this.getIntent(), savedInstanceState);
            controller.decode();
            // The field is assigned only after decoding has started, and the lifecycle methods
            // below check it for null.
            this.captureManager = controller;
        }
        // A temporary device gets only the home tab listener, and its explore and settings tabs
        // are hidden (visibility 8, GONE).
        boolean isTemporaryDevice = this.userSession.getConfig().isTemporaryDevice();
        NavigationBar navigationBar = (NavigationBar) this.getViewById(ViewIds.navigation_qr_scan);
        navigationBar.setOnHomeTabClickListener(new ZxingHomeClickListener(this, isTemporaryDevice));
        if (isTemporaryDevice) {
            RelativeLayout exploreTab = (RelativeLayout) navigationBar.findCachedView(ViewIds.tab_bar_explore);
            exploreTab.setVisibility(8);
            LinearLayout settingsTab = (LinearLayout) navigationBar.findCachedView(ViewIds.tab_bar_settings);
            settingsTab.setVisibility(8);
        } else {
            navigationBar.setOnExploreTabClickListener(new ZxingExploreClickListener(this, isTemporaryDevice));
            navigationBar.setOnSettingsTabClickListener(new ZxingProfileClickListener(this, isTemporaryDevice));
        }
    }

    /**
     * Static copy of the start sequence in onCreate, run from the permission grant callback.
     */
    public static final void startCapture(QrScannerZxingActivity activity, Bundle savedInstanceState) {
        ZxingCaptureController controller = new ZxingCaptureController(activity, activity.barcodeView, activity);
        controller.initializeFromIntent(activity.getIntent(), null);
        controller.decode();
        activity.captureManager = controller;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Checks.checkNotNullParameter(permissions, ___9.___78(28888));
        Checks.checkNotNullParameter(grantResults, ___9.___78(28889));
        PermissionRequester helper = this.permissionHelper;
        // Given to the helper as the grant action; it starts capture.
        Function0 onGranted = (Function0) (new Function0() {
            public final Object invoke() {
                QrScannerZxingActivity.startCapture(QrScannerZxingActivity.this, null);
                return Unit.INSTANCE;
            }
        });
        // The popup is built on every result, whether or not it is shown. Its action and cancel go
        // to ZxingOpenSettingsCallback and ZxingCancelCallback.
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitleRes(R.string.oldDevice_popup_InternalErrorMissingCameraPermission_title);
        builder.setDescriptionRes(R.string.qrScan_popup_internalErrorMissingCameraPermission_description_android);
        builder.setActionButtonRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_btn_android);
        builder.setLinkRes(R.string.oldDevice_popup_internalErrorMissingCameraPermission_link_android);
        builder.setActionCallback((InfoPopup.ActionCallback) (new ZxingOpenSettingsCallback(this)));
        builder.setCancelCallback((InfoPopup.CancelListener) (new ZxingCancelCallback(this)));
        InfoPopup popup = builder.build();
        Checks.checkNotNullExpressionValue(popup, ___9.___78(28890));
        helper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, onGranted, popup);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_scanQR));
        ToolbarDropdownFragment created = builder.build();
        // Stores the toolbar in the inherited toolbar field before returning it.
        this.toolbar = created;
        Checks.checkNotNullExpressionValue(created, ___9.___78(28892));
        return created;
    }

    /**
     * Caches each lookup by id. A stored null counts as a miss, so an id with no view is searched
     * again on every call.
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

    @Override
    public void onDestroy() {
        // ZxingCaptureController is assignable to ZXing's CaptureManager, so its onDestroy runs
        // here before super.onDestroy.
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Checks.checkNotNullParameter(event, ___9.___78(28887));
        DecoratedBarcodeView scannerView = this.barcodeView;
        Checks.checkNotNull(scannerView);
        // Key events go to the scanner view first and reach the default handling only when the
        // view returns false.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pauses the controller before super.onPause, the reverse of onResume, where the
        // controller resumes after super.
        ZxingCaptureController controller = this.captureManager;
        if (controller != null) {
            controller.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView instructions = (TextView) this.getViewById(ViewIds.qrScan_label_instructions);
        if (instructions != null) {
            instructions.setVisibility(8);
        }
        // The controller is null until capture starts, so a resume while permission is still
        // pending skips this step.
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onResume();
        }
    }

    @Override
    public void onBarcodeScanned(String code) {
        Checks.checkNotNullParameter(code, ___9.___78(28893));
        if (!this.resultPending) {
            this.resultPending = true;
            QrScanHandler handler = this.dialogHelper;
            handler.handleScannedCode(code, (Function0) (new Function0() {
                public final Object invoke() {
                    // The completion callback clears the flag so the next scan is accepted.
                    QrScannerZxingActivity.setResultPending(QrScannerZxingActivity.this, false);
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Checks.checkNotNullParameter(outState, ___9.___78(28891));
        // Lets the controller add its own state to outState, but only once capture has started.
        CaptureManager manager = this.captureManager;
        if (manager != null) {
            manager.onSaveInstanceState(outState);
        }
    }

    /**
     * Static setter that the anonymous callback in onBarcodeScanned uses to clear the pending
     * flag.
     */
    public static final void setResultPending(QrScannerZxingActivity activity, boolean pending) {
        activity.resultPending = pending;
    }
}
