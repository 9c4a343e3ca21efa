/*
 * Shows a QR code describing this device, then listens for registration events. onCreate builds
 * the device name from a default model string and pairs it with the device id from DeviceService.
 * It encodes that pair as JSON, renders it as a bitmap, and subscribes a listener to the
 * EventNotifier, which onDestroy removes again. RegistrationCallback handles a finished
 * registration by fetching the device type and opening the matching PIN screen. Services come from
 * the FeidApplication singleton in the constructor.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.frejaeid.services.general.JsonCodec;
import com.ralvivia.frejaeid.services.general.QrCodeGenerator;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.ActivityException;
import common.Callback;
import app.core2.Checks;
import common.DeviceService;
import app.core2.DeviceType;
import app.core2.ErrorCode;
import common.EventNotifier;
import app.core2.MobileErrorCode;
import common.QrPayload;
import app.core2.ScreenRoute;
import app.core2.StringBuilderFactory;
import app.core2.ViewIds;

public final class NewDeviceQrCodeActivity extends ToolbarActivity {
    /**
     * Simple class name, set once in the static block and returned by getClassTag.
     */
    private static final String classTag;
    private HashMap viewCache;
    private final DeviceService deviceService;
    private final EventNotifier eventNotifier;
    private final DeviceInfo modelFormatter;
    private final JsonCodec qrEncoder;
    private final QrCodeGenerator qrRenderer;
    /**
     * Kept so that onDestroy unsubscribes the same instance that onCreate subscribed.
     */
    private NewDeviceQrCodeListener registrationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_device_qr_code);
        int qrCodeImageId = ViewIds.addDevice_image_qrCode;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(qrCodeImageId));
        if (view == null) {
            view = findViewById(qrCodeImageId);
            this.viewCache.put(Integer.valueOf(qrCodeImageId), view);
        }
        ImageView imageView = (ImageView) view;
        // The default model string goes to buildDeviceName, whose result is the name put into the
        // payload.
        String defaultModel = getResources().getString(R.string.newDeviceQrCode_defaultAndroidDeviceModel_android);
        Checks.checkNotNullValue(defaultModel, NativeBridge.decodeString(7156));
        String buildDeviceName = this.modelFormatter.buildDeviceName(defaultModel);
        Checks.checkNotNullValue(buildDeviceName, NativeBridge.decodeString(7157));
        DeviceService service = this.deviceService;
        Checks.checkNotNullValue(service, NativeBridge.decodeString(7158));
        String deviceId = service.getDeviceId();
        Checks.checkNotNullValue(deviceId, NativeBridge.decodeString(7159));
        // The QR content is the JSON form of QrPayload, so changing the payload's fields changes
        // what the code encodes.
        String json = this.qrEncoder.toJson(new QrPayload(buildDeviceName, deviceId));
        Bitmap generateQrCode = this.qrRenderer.generateQrCode(json);
        Checks.checkNotNullValue(generateQrCode, NativeBridge.decodeString(7160));
        imageView.setImageBitmap(generateQrCode);
        // The subscription is made after the code is shown, so any events are expected only once
        // the QR code is visible. onDestroy ends it.
        this.registrationListener = new NewDeviceQrCodeListener(this);
        this.eventNotifier.subscribe(this.registrationListener);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops events from reaching a destroyed screen. The
        // field is still null if onCreate threw before subscribing.
        this.eventNotifier.unsubscribe(this.registrationListener);
        super.onDestroy();
    }

    /**
     * Each service is read from the application singleton, and the singleton is checked non-null
     * before every read.
     */
    public NewDeviceQrCodeActivity() {
        FeidApplication instance = FeidApplication.getInstance();
        String checkMessage = NativeBridge.decodeString(7155);
        Checks.checkNotNullValue(instance, checkMessage);
        this.modelFormatter = instance.getDeviceInfo();
        FeidApplication instance2 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance2, checkMessage);
        this.qrRenderer = instance2.getQrCodeGenerator();
        FeidApplication instance3 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance3, checkMessage);
        this.qrEncoder = instance3.getJsonCodec();
        Checks.checkNotNullValue(FeidApplication.getInstance(), checkMessage);
        FeidApplication instance4 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance4, checkMessage);
        this.deviceService = instance4.getDeviceService();
        FeidApplication instance5 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance5, checkMessage);
        this.eventNotifier = instance5.getEventNotifier();
    }

    /**
     * Static accessor that lets the nested callbacks reach the service through the outer instance.
     */
    public static final DeviceService getDeviceService(NewDeviceQrCodeActivity activity) {
        return activity.deviceService;
    }

    public static final String getClassTag() {
        return NewDeviceQrCodeActivity.classTag;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_adding_device));
        builder.setCloseOnBack();
        this.toolbar = builder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullValue(toolbarDropdownFragment, NativeBridge.decodeString(7161));
        return toolbarDropdownFragment;
    }

    static {
        String simpleName = NewDeviceQrCodeActivity.class.getSimpleName();
        Checks.checkNotNullValue(simpleName, NativeBridge.decodeString(7154));
        classTag = simpleName;
    }

    /**
     * Handles the outcome of registration. A failure throws ActivityException, while success
     * fetches the device type and routes on it.
     */
    final class RegistrationCallback implements Callback {
        public RegistrationCallback() {}

        @Override
        public void onError(MobileErrorCode error) {
            Checks.checkNotNullParameter(error, NativeBridge.decodeString(30343));
            throw new ActivityException(error, NativeBridge.decodeString(30344) + error);
        }

        @Override
        public void onSuccess(String result) {
            Checks.checkNotNullParameter(result, NativeBridge.decodeString(30345));
            // getDeviceType is read only after this fetch reports success. A failed fetch throws
            // ActivityException with its error code.
            NewDeviceQrCodeActivity.getDeviceService(NewDeviceQrCodeActivity.this).fetchDeviceType(new Callback() {
                @Override
                public void onError(MobileErrorCode error) {
                    throw new ActivityException(error, NativeBridge.decodeString(27879) + error);
                }

                @Override
                public void onSuccess(String result) {
                    DeviceService service = NewDeviceQrCodeActivity.getDeviceService(NewDeviceQrCodeActivity.this);
                    String checkMessage = NativeBridge.decodeString(27880);
                    Checks.checkNotNullValue(service, checkMessage);
                    DeviceType deviceType = service.getDeviceType();
                    // Open the PIN screen that matches the registered device type
                    if (deviceType != null) {
                        // Routing uses the enum ordinal, so reordering the DeviceType constants
                        // changes which PIN screen opens. Ordinal 0 opens the new-device PIN
                        // screen and 1 the temporary-device one.
                        int ordinal = deviceType.ordinal();
                        if (ordinal == 0) {
                            // Both routes pass true to startNewActivity, while the earlier
                            // add-device screens pass false.
                            NewDeviceQrCodeActivity.this.startNewActivity(ScreenRoute.NEW_DEVICE_SET_PIN_ACTIVITY, true);
                            return;
                        }
                        if (ordinal == 1) {
                            NewDeviceQrCodeActivity.this.startNewActivity(ScreenRoute.TEMPORARY_DEVICE_SET_PIN_ACTIVITY, true);
                            return;
                        }
                    }
                    // A null type or any other ordinal ends here. Because the current type is
                    // appended, a null type yields the decoded prefix followed by "null".
                    ErrorCode errorCode = ErrorCode.INTERNAL_ERROR;
                    StringBuilder builder = StringBuilderFactory.create(NativeBridge.decodeString(27881));
                    DeviceService currentService = NewDeviceQrCodeActivity.getDeviceService(NewDeviceQrCodeActivity.this);
                    Checks.checkNotNullValue(currentService, checkMessage);
                    String message = builder.append(currentService.getDeviceType()).toString();
                    throw new ActivityException(errorCode, message);
                }
            });
        }
    }
}
