/*
 * Info screen shown before adding a device from an existing one. Its next button hands control to
 * the application's next-press handler, and the screen finishes itself when a started activity
 * returns, unless the result code is 9002.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.content.Intent;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import common.NextPressHandler;

public class OldDeviceInfoActivity extends InfoActivity {

    /**
     * Read during construction, so the application instance must already exist.
     */
    private final NextPressHandler nextPressHandler = FeidApplication.getInstance().getNextPressHandler();

    @Override
    public void onNextPressed() {
        nextPressHandler.handle(this);
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.newDevice_infoScreen_btn;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_old_device_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 9002 keeps this screen open. Any other result, including a cancel, finishes
        // it.
        if (resultCode == 9002)
            return;
        finish();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setTitle(getString(R.string.header_label_status_adding_device));
        builder.setCloseOnBack();
        builder.setHeaderLines(getString(R.string.header_label_title_add_new), getString(R.string.header_label_description_add_new));
        builder.setContactSupport();
        toolbar = builder.build();
        return toolbar;
    }

}
