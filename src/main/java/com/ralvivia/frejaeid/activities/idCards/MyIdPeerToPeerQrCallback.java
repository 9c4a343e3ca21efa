/*
 * Receives the encoded QR image for the peer-to-peer screen. On success, the activity's image
 * processor decodes the bytes into a Bitmap, which is set on the activity's QR ImageView. On
 * error, a message is built from a looked-up text plus the error code. Completion only reads the
 * log tag.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.graphics.Bitmap;

import app.core.NativeBridge;

import app.core2.MobileErrorCode;
import shared.ResultCallback;

public class MyIdPeerToPeerQrCallback implements ResultCallback<byte[]> {
   public final MyIdPeerToPeerActivity activity;
   public final String qrPayload;

   public MyIdPeerToPeerQrCallback(MyIdPeerToPeerActivity activity, String qrPayload) {
      this.activity = activity;
      this.qrPayload = qrPayload;
   }

   @Override
   public void onSuccess(byte[] qrCodeBytes) {
      // Decoding and display happen in one step, so the QR view keeps whatever image it had until
      // a success arrives.
      Bitmap qrCodeBitmap = MyIdPeerToPeerActivity.getAvatarProcessor(this.activity)
              .decodeBitmap(qrCodeBytes);
      MyIdPeerToPeerActivity.getQrCodeImage(this.activity)
              .setImageBitmap(qrCodeBitmap);
   }

   @Override
   public void onError(MobileErrorCode errorCode) {
      MyIdPeerToPeerActivity.getLogTag();
      String message = NativeBridge.lookup(13621) + errorCode;
   }

   @Override
   public void onComplete() {
      MyIdPeerToPeerActivity.getLogTag();
   }
}
