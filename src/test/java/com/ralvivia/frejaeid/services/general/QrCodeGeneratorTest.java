package com.ralvivia.frejaeid.services.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import app.core2.ActivityException;
import app.core2.ErrorCode;
import app.core2.MultiFormatReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR code bitmap the plus-level and new-device screens show decodes back to its text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeGeneratorTest {

    @Test
    public void bitmapDecodesBackToItsText() throws Exception {
        String text = "{\"deviceName\":\"Pixel 7\",\"deviceId\":\"6f1c2a90-3b7e-4d11-9f2a-0c5e8d7b1a44\"}";
        Bitmap bitmap = new QrCodeGenerator().generateQrCode(text);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        assertTrue(w >= 400 && h >= 400);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));

        assertEquals(text, new MultiFormatReader().decode(image).getText());
    }

    @Test
    public void emptyTextFailsWithTheQrErrorCode() {
        ActivityException e = assertThrows(ActivityException.class, () -> new QrCodeGenerator().generateQrCode(""));
        assertEquals(ErrorCode.GENERATE_QR_ERROR.getCode(), e.getErrorCode());
    }
}
