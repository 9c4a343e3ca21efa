package app.core;

import android.content.DialogInterface;

/** Stands in for the protection library's dialog button listener: it marks the editor warned and closes the dialog. */
public class NoopClickListener implements DialogInterface.OnClickListener {
    private final SecureEditText editText;

    public NoopClickListener(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecureEditText.setWarned(editText, true);
        dialog.dismiss();
    }
}
