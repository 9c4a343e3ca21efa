/*
 * Receives the QR code image bytes that SharedControlQrCodeActivity.onCreate requests. On success
 * the activity's image processor decodes the bytes into a Bitmap, which is shown in the QR code
 * ImageView found through the activity's view cache. The error path requires a non-null code and
 * builds a message from it, and completion only reads the log tag.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

import app.core.NativeBridge;

import app.core2.Checks;
import app.core2.MobileErrorCode;
import common.ResultCallback;
import app.core2.ViewIds;

public final class QrCodeImageCallback implements ResultCallback<byte[]> {

    public final SharedControlQrCodeActivity activity;
    public final String qrUrl;

    public QrCodeImageCallback(SharedControlQrCodeActivity activity,
                               String qrUrl) {
        this.activity = activity;
        this.qrUrl = qrUrl;
    }

    @Override
    public void onSuccess(final byte[] imageBytes) {
        // The renderer is a private field of the activity, so it is read through the activity's
        // static accessor.
        ImageProcessor imageProcessor = SharedControlQrCodeActivity.getQrRenderer(activity);
        Bitmap bitmap = imageProcessor.decodeBitmap(imageBytes);
        ((ImageView) activity._$_findCachedViewById(ViewIds.sharedControl_image_qrCode)).setImageBitmap(bitmap);
    }

    @Override
    public void onError(final MobileErrorCode p1) {
        String message = NativeBridge.resolve(3679);
        Checks.notNullParameter(p1, message);
        SharedControlQrCodeActivity.getLogTag();
        String errorMessage = NativeBridge.resolve(3680) + p1;
    }

    @Override
    public void onComplete() {
        SharedControlQrCodeActivity.getLogTag();
    }
}
