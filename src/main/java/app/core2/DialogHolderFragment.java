/*
 * Shows an existing Dialog through a DialogFragment. wrap clears the dialog's own cancel and
 * dismiss listeners and keeps an optional cancel listener, which onCancel then calls.
 */
package app.core2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.core.NativeBridge;

public class DialogHolderFragment extends DialogFragment {


    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static  DialogHolderFragment wrap(Dialog dialog,
                                      DialogInterface.OnCancelListener cancelListener) {
        DialogHolderFragment wrappedDialog = new DialogHolderFragment();
        MediaSessionCompat.checkNotNull(dialog, NativeBridge.___78(15754));
        Dialog updatedDialog = dialog;
        // Listeners already on the dialog are dropped; the listener passed to wrap takes over
        // cancel handling through onCancel.
        updatedDialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
        updatedDialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
        wrappedDialog.dialog = updatedDialog;
        if (cancelListener != null) {
            wrappedDialog.cancelListener = cancelListener;
        }
        return wrappedDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The fields are not saved in any bundle, so an instance recreated through the no-argument
        // constructor has no dialog. setShowsDialog(false) then keeps DialogFragment from trying
        // to show one.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Without a stored listener, a cancel produces no callback.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
