/*
 * Receives the input-method-changed broadcast that SecureEditText registers it for when attached,
 * and posts a ShowDialogTask built around this receiver to the editor's activity.
 */
package app.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Notify the editor of software keyboard changes.
 */
public class ImeChangeReceiver extends BroadcastReceiver
{
    public final SecureEditText editText;

    public ImeChangeReceiver(SecureEditText editText)
    {
        this.editText = editText;
    }

    /**
     * Monitor software keyboard changes.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The activity is the one the editor found by walking its context wrappers.
        Activity activity = SecureEditText.getActivity(editText);
        Runnable onInputMethodChanged = new ShowDialogTask(this);
        // Posting through runOnUiThread keeps the task on that activity's UI thread.
        activity.runOnUiThread(onInputMethodChanged);
    }
}
