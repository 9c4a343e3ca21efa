package com.ralvivia.frejaeid.activities.addNewDevice;

import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

/** The new device shows a QR code with its name and id for the old device to scan. */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceQrCodeActivityTest {

    @Test
    public void showsTheDevicesQrCode() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        // A stored BASIC profile is enough for the screen to start.
        NewDeviceQrCodeActivity activity = Robolectric.buildActivity(NewDeviceQrCodeActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.addDevice_image_qrCode);
        // Fails with a ClassCastException, not an assertion, if the image holds anything but a
        // bitmap drawable.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }
}
