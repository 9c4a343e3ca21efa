package com.ralvivia.frejaeid.activities.addNewDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.TransactionType;
import common.DeviceTransaction;
import common.TemporaryDeviceInfo;
import common.TransactionDetails;

/**
 * The old device scans the new device's QR code (device name and id as JSON) and is sent to the
 * confirm screen with the request it must approve.
 */
@RunWith(RobolectricTestRunner.class)
public class OldDeviceConfirmIntentsTest {
    /**
     * Name, id and key as the new device's QR code carries them.
     */
    private static final String QR = "{\"deviceName\":\"Pixel 9\",\"deviceId\":\"d-1\",\"deviceKey\":\"k\"}";

    private static TransactionDetails details(Intent intent) {
        // The request (TransactionDetails) and the device (DeviceTransaction) travel under two
        // separate extra keys.
        return (TransactionDetails) intent.getSerializableExtra(OldDeviceConfirmActivity.getRequestExtraKey());
    }

    @Test
    public void scannedNewDeviceQrOpensOldDeviceConfirm() {
        Intent intent = new OldDeviceConfirmIntents().createAddNewDeviceIntent(QR);
        assertEquals(OldDeviceConfirmActivity.class.getName(), intent.getComponent().getClassName());
        DeviceTransaction device = (DeviceTransaction) intent.getSerializableExtra(OldDeviceConfirmActivity.getTransactionExtraKey());
        assertEquals("Pixel 9", device.getDeviceName());
        // Adding a device is shown as a transaction of type ADD_NEW_DEVICE, and its text names the
        // device.
        assertEquals(TransactionType.ADD_NEW_DEVICE, details(intent).getType());
        assertTrue(details(intent).getText().contains("Pixel 9"));
    }

    @Test
    public void temporaryDeviceRequestCarriesTheOrganisationsTexts() {
        TemporaryDeviceInfo info = FeidApplication.getInstance().getJsonCodec()
                .fromJson("{\"name\":\"Acme kiosk\",\"description\":\"8 hours\"}", TemporaryDeviceInfo.class);
        // The same QR, but with the organisation's info, gives a temporary-device request.
        TransactionDetails details = details(new OldDeviceConfirmIntents().createTemporaryDeviceIntent(QR, info));
        assertEquals(TransactionType.ADD_TEMPORARY_DEVICE, details.getType());
        // Subtitle comes from the info's name and description from its description, not from the
        // QR.
        assertEquals("Acme kiosk", details.getSubtitle());
        assertEquals("8 hours", details.getDescription());
    }
}
