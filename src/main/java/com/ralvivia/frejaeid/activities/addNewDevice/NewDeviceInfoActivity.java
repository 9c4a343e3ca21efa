/*
 * Information step of adding a device. It styles the description text, and when the user presses
 * next it asks DeviceService to register a new device, opening the QR code screen on success. The
 * layout and button label reach InfoActivity through getContentLayoutRes and getButtonLabelRes.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BoldTextBuilder;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.ActivityException;
import common.Callback;
import app.core2.Checks;
import common.DeviceService;
import app.core2.MobileErrorCode;
import app.core2.ScreenRoute;
import app.core2.ViewIds;

public final class NewDeviceInfoActivity extends InfoActivity {
    private HashMap viewCache;
    private final DeviceService deviceService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The description view is found through the same lazy id-to-view cache used by the other
        // add-device screens, written out inline here.
        int descriptionId = ViewIds.newDevice_info_label_description;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(descriptionId));
        if (view == null) {
            view = findViewById(descriptionId);
            this.viewCache.put(Integer.valueOf(descriptionId), view);
        }
        TextView textView = (TextView) view;
        Checks.checkNotNullValue(textView, NativeBridge.decodeString(18293));
        // The description string goes through BoldTextBuilder, with the note label given to
        // colorFirst in red before the text is built and set.
        BoldTextBuilder.Builder builder = new BoldTextBuilder.Builder(MediaSessionCompat.getString(R.string.newDevice_info_label_description));
        builder.colorFirst(MediaSessionCompat.getString(R.string.label_note), R.color.colorRed);
        BoldTextBuilder boldTextBuilder = new BoldTextBuilder(builder);
        textView.setText(boldTextBuilder.getText());
    }

    /**
     * Takes DeviceService from the application singleton, checking that the singleton is not null
     * first.
     */
    public NewDeviceInfoActivity() {
        FeidApplication instance = FeidApplication.getInstance();
        String checkMessage = NativeBridge.decodeString(18292);
        Checks.checkNotNullValue(instance, checkMessage);
        this.deviceService = instance.getDeviceService();
        Checks.checkNotNullValue(FeidApplication.getInstance(), checkMessage);
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_new_device_info;
    }

    @Override
    public void onNextPressed() {
        // Nothing moves on until the service calls back. A failure throws ActivityException with
        // the error code and the decoded prefix plus the error text.
        this.deviceService.registerNewDevice(new Callback() {
            @Override
            public void onError(MobileErrorCode error) {
                // The parameter checks throw if the service ever passes a null error or result.
                Checks.checkNotNullParameter(error, NativeBridge.decodeString(22790));
                throw new ActivityException(error, NativeBridge.decodeString(22791) + error);
            }

            @Override
            public void onSuccess(String result) {
                Checks.checkNotNullParameter(result, NativeBridge.decodeString(22792));
                NewDeviceInfoActivity.this.startNewActivity(ScreenRoute.NEW_DEVICE_QR_CODE_ACTIVITY, false);
            }
        });
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // The toolbar carries the adding-device header and closes on back. It is stored in the
        // inherited field and returned.
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_adding_device));
        builder.setCloseOnBack();
        this.toolbar = builder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullValue(toolbarDropdownFragment, NativeBridge.decodeString(18294));
        return toolbarDropdownFragment;
    }
}
