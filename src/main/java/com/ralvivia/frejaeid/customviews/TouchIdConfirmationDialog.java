/*
 * Dialog with a title and a cancel button; pressing cancel calls cancel2 on the callback, cast to
 * FingerprintAuthenticator, and then cancels the dialog.
 */
package com.ralvivia.frejaeid.customviews;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.FingerprintAuthenticator;

public class TouchIdConfirmationDialog extends AppCompatDialog {

    private TextView titleView;

    private TextView cancelButton;

    private String titleText;

    private String cancelText;

    private Callback callback;

    public TouchIdConfirmationDialog(BaseActivity activity) {
        super(activity);
    }

    public void showConfirmation(String titleText, String cancelText, final Callback callback) {
        this.callback = callback;
        this.cancelText = cancelText;
        this.titleText = titleText;
        // Fields are set before posting so onCreate, run by create(), sees them; posting to the
        // main looper lets showConfirmation be called from any thread.
        new Handler(Looper.getMainLooper())
            .post(() -> {
                create();
                show();
              }
            );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touchid_confirmation);

        titleView = ((TextView) findViewById(R.id.touchid_title));
        titleView.setText(titleText);
        cancelButton = ((TextView) findViewById(R.id.touchid_cancel_button));
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(view -> {
            ((FingerprintAuthenticator) callback).cancel2();
            cancel();
        });
        // Back press and outside touches cannot cancel it, leaving the cancel button as the user's
        // way out.
        setCancelable(false);
    }

    /**
     * Declares no methods; the click handler relies on the implementation being a
     * FingerprintAuthenticator.
     */
    public interface Callback {
    }

}
