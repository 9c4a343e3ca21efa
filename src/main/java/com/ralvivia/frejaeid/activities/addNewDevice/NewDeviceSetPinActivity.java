/*
 * PIN-setting step for adding a device, built on SetPinActivity. After creation it replaces the
 * base screen's labels and hints, and it sends the verification key pair through DeviceService.
 * showAccountCreatedPopup tracks analytics, reconnects the Dispatcher and shows a success popup
 * naming the device, whose action restarts the app at the splash screen. Services are taken from
 * the FeidApplication singleton and exposed through getters.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.registration.basic.SetPinActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.HashMap;

import app.core2.AnalyticsEvent;
import app.core2.Callback;
import app.core2.Checks;
import app.core2.ConfigManager;
import common.DeviceService;
import app.core2.Dispatcher;
import app.core2.InfoPopup;
import app.core2.KeyPair2;
import app.core2.PopupType;
import app.core2.ViewIds;

public class NewDeviceSetPinActivity extends SetPinActivity {
    private HashMap viewCache;
    private final DeviceService deviceService;
    private final DeviceInfo deviceModelFormatter;
    private final ConfigManager pinStore;
    private final Dispatcher sessionManager;

    /**
     * Every service except the device-info formatter is checked non-null as it is read, so
     * construction fails at once if the application lacks one.
     */
    public NewDeviceSetPinActivity() {
        FeidApplication instance = FeidApplication.getInstance();
        String checkMessage = NativeBridge.decodeString(25741);
        Checks.checkNotNullValue(instance, checkMessage);
        DeviceService service = instance.getDeviceService();
        Checks.checkNotNullValue(service, NativeBridge.decodeString(25742));
        this.deviceService = service;
        FeidApplication instance2 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance2, checkMessage);
        Dispatcher dispatcher = instance2.getDispatcher();
        Checks.checkNotNullValue(dispatcher, NativeBridge.decodeString(25743));
        this.sessionManager = dispatcher;
        FeidApplication instance3 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance3, checkMessage);
        ConfigManager configManager = instance3.getConfigManager();
        Checks.checkNotNullValue(configManager, NativeBridge.decodeString(25744));
        this.pinStore = configManager;
        FeidApplication instance4 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance4, checkMessage);
        this.deviceModelFormatter = instance4.getDeviceInfo();
    }

    /**
     * Overrides the base lookup with a per-id cache. A null result is stored as null and looked up
     * again on the next call.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            cachedView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }

    @Override
    public void showAccountCreatedPopup() {
        FeidApplication instance = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance, NativeBridge.decodeString(25745));
        // Records success and reconnects the dispatcher before the popup, so both happen even if the
        // user never dismisses it.
        instance.getAnalytics().track(AnalyticsEvent.ADD_NEW_DEVICE_SET_PIN_ON_SUCCESS);
        this.sessionManager.reconnect();
        // The resource string is a format pattern, and its placeholder receives the device name
        // built from the default model string.
        String string = getResources().getString(R.string.newDeviceSetPin_popup_deviceAdded_description_android);
        Checks.checkNotNullValue(string, NativeBridge.decodeString(25746));
        // Arrays.copyOf of a one-element array just hands that single argument to String.format.
        String message = String.format(string, Arrays.copyOf(new Object[]{this.deviceModelFormatter.buildDeviceName(getResources().getString(R.string.newDeviceSetPin_defaultAndroidDeviceModel_android))}, 1));
        Checks.checkNotNullValue(message, NativeBridge.decodeString(25747));
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);
        builder.setTitleRes(R.string.newDeviceSetPin_popup_deviceAdded_title);
        builder.setMessage(message);
        builder.setActionCallback(new InfoPopup.ActionCallback() {
            @Override
            public final void onAction() {
                NewDeviceSetPinActivity.this.restartAtSplash();
            }
        });
        // The popup's action restarts the app at the splash screen.
        showPopup(builder.build());
    }

    @Override
    public void sendVerifyEvent(KeyPair2 keyPair, Callback listener) {
        // Both arguments are null-checked before being handed unchanged to
        // DeviceService.submitVerification.
        Checks.checkNotNullParameter(keyPair, NativeBridge.decodeString(25748));
        Checks.checkNotNullParameter(listener, NativeBridge.decodeString(25749));
        this.deviceService.submitVerification(keyPair, listener);
    }

    /**
     * Public getters expose the stored services to other classes.
     */
    public final DeviceService getDeviceService() {
        return this.deviceService;
    }

    public final ConfigManager getPinStore() {
        return this.pinStore;
    }

    public final Dispatcher getSessionManager() {
        return this.sessionManager;
    }

    /**
     * Replaces the title and description texts and the hints of both PIN fields. It needs those
     * views to exist, so it can only run once a layout is in place.
     */
    public void updateLabels() {
        TextView textView = (TextView) findCachedView(ViewIds.setPin_label_title);
        textView.setText(R.string.newDevice_setPin_label_title);
        TextView textView2 = (TextView) findCachedView(ViewIds.setPin_label_description);
        Checks.checkNotNullValue(textView2, NativeBridge.decodeString(25750));
        textView2.setText(MediaSessionCompat.getString(R.string.newDevice_setPin_label_description));
        getChoosePinField().setHint(R.string.setPin_inputField_choosePinPlaceholder);
        getConfirmPinField().setHint(R.string.setPin_inputField_confirmPinPlaceholder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class sets no layout of its own, so the labels can only be replaced after
        // super.onCreate has run.
        super.onCreate(savedInstanceState);
        updateLabels();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // Same toolbar as the other add-device screens: the adding-device header and close on
        // back, stored in the inherited field and returned.
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_adding_device));
        builder.setCloseOnBack();
        this.toolbar = builder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullValue(toolbarDropdownFragment, NativeBridge.decodeString(25751));
        return toolbarDropdownFragment;
    }
}
