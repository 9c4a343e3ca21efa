package com.ralvivia.frejaeid.activities.addNewDevice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core2.AccountStatus;
import app.core2.ApiEvent;
import app.core2.StoredProfile;
import common.DeviceService;

/** The new device shows a QR code with its name and id for the old device to scan. */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceQrCodeActivityTest {

    @Test
    public void showsTheDevicesQrCode() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        NewDeviceQrCodeActivity activity = Robolectric.buildActivity(NewDeviceQrCodeActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.addDevice_image_qrCode);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void closedScreenNoLongerHearsTheTokenParams() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        ActivityController<NewDeviceQrCodeActivity> screen = Robolectric.buildActivity(NewDeviceQrCodeActivity.class).setup();
        screen.pause().stop().destroy();
        DeviceService devices = FeidApplication.getInstance().getDeviceService();
        devices.onEvent(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, null);
        devices.onEvent(ApiEvent.GET_NEW_DEVICE_TOKEN_PARAMS, null);
        devices.onEvent(ApiEvent.GET_ADD_DEVICE_TYPE, null);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
