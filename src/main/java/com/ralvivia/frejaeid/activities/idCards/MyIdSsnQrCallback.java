/*
 * Receives the encoded QR image for the SSN screen and decodes it into the QR ImageView. Only
 * after that does it start the countdown through MyIdSsnActivity.startCounter, so the timer begins
 * once the code is on screen. Errors build a message from a looked-up text and the error code, and
 * completion only reads the log tag.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.NativeBridge;

import app.core2.MobileErrorCode;
import shared.ResultCallback;
import app.core2.ViewIds;

public final class MyIdSsnQrCallback implements ResultCallback<byte[]> {
   public final MyIdSsnActivity activity;
   public final String qrPayload;

   public MyIdSsnQrCallback(MyIdSsnActivity activity, String qrPayload) {
      this.activity = activity;
      this.qrPayload = qrPayload;
   }

   @Override
   public void onSuccess(byte[] qrCodeBytes) {
      Bitmap qrCodeBitmap = MyIdSsnActivity.getAvatarProcessor(this.activity)
              .decodeBitmap(qrCodeBytes);
      ((ImageView)this.activity.findCachedView(ViewIds.myIdSsn_image_qrCode))
              .setImageBitmap(qrCodeBitmap);
      // The counter starts only after the image is set, so the timer is tied to a displayed code.
      // The error path never starts it.
      MyIdSsnActivity.startCounter(this.activity);
   }

   @Override
   public void onError(MobileErrorCode errorCode) {
      MyIdSsnActivity.getLogTag();
      String message = NativeBridge.lookup(13674) + errorCode;
   }

   @Override
   public void onComplete() {
      MyIdSsnActivity.getLogTag();
   }
}
