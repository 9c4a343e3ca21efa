/*
 * Runs when the camera's ImageReader has a frame. It converts the latest image to a bitmap through
 * the activity's image processor, rotates it, fills the session's document editor with the
 * compressed photo and metadata, and then opens the preview screen. The image is closed on both
 * success and failure, and any Exception is wrapped in an ActivityException with INTERNAL_ERROR.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

import app.core.NativeBridge;

import app.core2.ActivityException;
import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.DocumentDataEditor;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import app.core2.ScanStatus;
import app.core2.MobileErrorCode;
import app.core2.UserProfile;

public final class DocumentSnapshotImageListener implements ImageReader.OnImageAvailableListener {
    public final DocumentSnapshotActivity activity;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // A single decoded value is written as the document id, side, image format and file name
        // alike.
        String value = NativeBridge.decodeString(12633);
        try {
            Image image = imageReader.acquireLatestImage();
            try {
                ImageProcessor imageProcessor = DocumentSnapshotActivity.getSettings(activity);
                RectF rectF = new RectF(50f, 50f, 50f, 50f);
                Bitmap bitmap = imageProcessor.imageToBitmap(image, rectF);
                Checks.checkValue(bitmap, NativeBridge.decodeString(12634));
                Checks.checkParameter(bitmap, NativeBridge.decodeString(12635));
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                // A negative postRotate angle turns the bitmap a quarter turn counter-clockwise
                // and swaps its sides, so a 1920 by 1080 frame becomes 1080 by 1920.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                Checks.checkValue(bitmap, NativeBridge.decodeString(12636));
                EnterDataSession enterDataSession = DocumentSnapshotActivity.getSnapshotRequest(activity);
                DocumentDataEditor editor = enterDataSession.getApplyForExtendedEventBean();
                editor.setDocumentId(value);
                editor.setSide(value);
                ConfigManager configManager = DocumentSnapshotActivity.getAccount(activity);
                Checks.checkValue(configManager, NativeBridge.decodeString(12637));
                UserProfile userProfile = configManager.getConfig();
                Checks.checkValue(userProfile, NativeBridge.decodeString(12638));
                // The country is resolved by DocumentType.fromName from the profile UUID, after
                // the account and profile have been checked for null.
                editor.setCountry(DocumentType.fromName(userProfile.getUuid()));
                editor.setImageFormat(value);
                editor.setFileName(value);
                // What is stored is the compressed output of compressToSize called with 100, not
                // the rotated bitmap itself.
                editor.setDocumentPhoto(DocumentSnapshotActivity.getSettings(activity).compressToSize(bitmap, 100));
                // The scan status and a zero timestamp are written as fixed values, not taken from
                // the capture.
                ScanStatus opts = new ScanStatus(false);
                editor.setScanStatus(opts);
                editor.setTimestamp(0L);
                // Preview opens only after every field is set, so the next screen reads a fully
                // filled editor.
                DocumentSnapshotActivity.openDocumentPreview(activity);
            } catch (Throwable th) {
                // closes the image before passing the failure on
                MediaSessionCompat.closeAutoCloseableFinally(image, th);
                throw th;
            }
            // On the success path the image is closed with no pending failure.
            MediaSessionCompat.closeAutoCloseableFinally(image, null);
        } catch (Exception e) {
            throw new ActivityException(MobileErrorCode.INTERNAL_ERROR, NativeBridge.decodeString(12639), e);
        }
    }


    public DocumentSnapshotImageListener(DocumentSnapshotActivity documentSnapshotActivity) {
        activity = documentSnapshotActivity;
    }
}
