/*
 * Turns a Throwable into a warning dialog. createErrorDialog picks a localized message by the
 * error's type, logs most cases, and hands the title and message to buildDialog. The dialog cannot
 * be cancelled, so the only way out is its OK button, which dismisses the dialog and then runs the
 * caller's finishCallback.
 */
package app.core2;

import android.app.Activity;

import com.ralvivia.mobile.frejaeid.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ErrorDialogFactory {

    /**
     * Creates the dialog but does not show it, so callers still have to call show().
     * finishCallback must be non-null, since the click handler runs it unconditionally after the
     * dismiss.
     */
    private AlertDialog buildDialog(
            final Activity hostActivity,
            final Runnable finishCallback,
            String title,
            String message
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(hostActivity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finishCallback.run();
                    }
                })
                .setCancelable(false);

        return builder.create();
    }

    public AlertDialog createErrorDialog(
            final Activity hostActivity,
            Throwable error,
            final Runnable finishCallback
    ) {

        // The title is the same warning string for every error type; only the message varies.
        Context context = hostActivity;
        String title = context.getString(R.string.mb_warning_title);
        String message = null;
        // The checks run top to bottom and the first matching type wins, so an error that matches
        // several listed types gets the earliest branch's message and log call.
        if (error instanceof com.microblink.hardware.camera.c) {
            message = context.getString(R.string.mb_feature_unsupported_device);
            com.microblink.util.e.c(this, error, app.core.NativeBridge.___78(27282));
        } else if (error instanceof com.microblink.recognition.e) {
            message = context.getString(R.string.mb_error_initializing);
            com.microblink.util.e.c(this, error, app.core.NativeBridge.___78(27283), error.getMessage());
        } else if (error instanceof UnsatisfiedLinkError) {
            message = context.getString(R.string.mb_error_initializing);
            com.microblink.util.e.c(this, error, app.core.NativeBridge.___78(27284));
        } else if (error instanceof com.microblink.hardware.camera.a) {
            message = context.getString(R.string.mb_feature_unsupported_autofocus);
            com.microblink.util.e.c(this, error, app.core.NativeBridge.___78(27285));
        } else if (error instanceof com.microblink.recognition.a) {
            // This branch logs nothing and returns straight away. The message depends only on the
            // ScanErrorType carried by the error, and three of those types share the
            // unsupported-device text.
            ScanErrorType scanError = ((com.microblink.recognition.a) error).a();
            switch (scanError) {
                case INVALID_LICENSE:
                    message = context.getString(R.string.mb_invalid_license);
                    break;
                case ANDROID_VERSION_TOO_OLD:
                    message = context.getString(R.string.mb_feature_unsupported_android_version);
                    break;
                case CUSTOM_UI_FORBIDDEN:
                    message = context.getString(R.string.mb_custom_ui_forbidden);
                    break;
                case CAMERA_INCOMPATIBLE:
                case INVALID_SETUP_OPTIONS:
                case UNSUPPORTED_HARDWARE:
                    message = context.getString(R.string.mb_feature_unsupported_device);
                    break;
            }

            return buildDialog(hostActivity, finishCallback, title, message);
        } else if (error instanceof SecurityException) {
            message = context.getString(R.string.mb_camera_not_allowed);
            com.microblink.util.e.c(this, error, app.core.NativeBridge.___78(27286));
        } else {
            // Any other Throwable, including a null error (instanceof is false for null), falls
            // through to the camera-not-ready text and is not logged.
            message = context.getString(R.string.mb_camera_not_ready);
        }

        return buildDialog(hostActivity, finishCallback, title, message);
    }
}
