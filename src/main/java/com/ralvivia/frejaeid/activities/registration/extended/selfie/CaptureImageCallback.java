/*
 * Handles the outcome of a selfie capture that writes to photoFile. On success it reads the file
 * into bytes, stores them as the avatar photo in the enter-data session, passes the session to the
 * request client, tracks the capture click and opens the confirm-avatar screen. On error it
 * restarts the capture timers, sends an error report and throws an ActivityException. Both paths
 * dismiss the popup and delete the photo file.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.services.general.ErrorReporter;

import app.core.NativeBridge;

import app.core2.ActivityException;
import app.core2.AnalyticsEvent;
import app.core2.CaptureError;
import common.CaptureSupport;
import app.core2.EnterDataSession;
import app.core2.ErrorCode;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

import java.io.File;
import java.io.FileInputStream;

public final class CaptureImageCallback implements CaptureSupport.CaptureCallback {
    public final SelfieActivity activity;
    public final File photoFile;

    public CaptureImageCallback(SelfieActivity selfieActivity, File photoFile) {
        this.activity = selfieActivity;
        this.photoFile = photoFile;
    }

    @Override
    public void onCaptureError(CaptureError error) {
        this.activity.dismissPopup();
        // The file is removed before the timers restart, so the next attempt does not find a
        // leftover file.
        this.photoFile.delete();
        SelfieActivity.restartCaptureTimers(this.activity, SelfieActivity.getTimerStage(this.activity));
        ErrorReporter errorReporter = SelfieActivity.getErrorLogger(this.activity);
        int code = ErrorCode.CAPTURE_IMAGE_ERROR.getCode();
        String message = NativeBridge.decode(20505);
        // The report is sent before the throw, because the exception ends this callback.
        errorReporter.sendErrorReport(message, code, null);
        throw new ActivityException(ErrorCode.CAPTURE_IMAGE_ERROR, message);
    }

    @Override
    public void onCaptureSuccess(CaptureSupport.CaptureResult result) {
        try {
            try {
                FileInputStream fileInputStream = new FileInputStream(this.photoFile);
                try {
                    byte[] imageBytes = MediaSessionCompat.readFully(fileInputStream);
                    SecureRequestClient secureRequestClient = SelfieActivity.getSessionStore(this.activity);
                    EnterDataSession session = SelfieActivity.getSession(this.activity);
                    session.getApplyForExtendedEventBean().setAvatarPhoto(imageBytes);
                    secureRequestClient.setDeviceInfo(session);
                } catch (Throwable th) {
                    // The stream is closed together with the pending throwable, which is then
                    // rethrown, so the session is left unchanged if the read fails.
                    MediaSessionCompat.closeFinally(fileInputStream, th);
                    throw th;
                }
                MediaSessionCompat.closeFinally(fileInputStream, null);
                SelfieActivity.getAnalytics(this.activity).track(AnalyticsEvent.SELFIE_CAPTURE_BUTTON_ON_CLICK);
                // Reached only after the bytes are stored and the session is passed on; any
                // earlier failure skips the analytics event and the navigation.
                this.activity.startActivity(new Intent(SelfieActivity.getSettings(this.activity).createIntent(ScreenRoute.CONFIRM_AVATAR_PHOTO_INFO_ACTIVITY)));
            } finally {
                // Runs on success and on failure, so the popup is dismissed and the file is
                // deleted even after a read error.
                this.activity.dismissPopup();
                this.photoFile.delete();
            }
        } catch (Throwable th) {
            // Checked exceptions from opening or reading the file escape unwrapped through the
            // interface method, which does not declare them.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
