/*
 * Dialog overlay that shows one transaction view above a PIN keyboard and hands a key pair built
 * from the entered PIN to a result callback. Instances come from newInstance, which stores the
 * activity. They are opened with show or showTransaction, and both post their work to the UI
 * thread. onCreateView inflates the overlay, places any pending transaction view in its holder and
 * routes the keyboard's dismiss to onKeyboardSubmit. A tap on the overlay dismisses without a
 * result.
 */
package com.ralvivia.frejaeid.customviews.transactions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ralvivia.frejaeid.activities.transactions.TransactionListActivity;
import com.ralvivia.frejaeid.customviews.keyboard.FrejaEidKeyboardView;
import com.ralvivia.frejaeid.customviews.keyboard.PinKeyboardController;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.KeyPair2;

public class ConfirmTransactionFragment extends DialogFragment {

    private static final String TAG = ConfirmTransactionFragment.class.getSimpleName();

    private AppCompatActivity activity;
    private AbstractTransactionView transactionView;
    private PinKeyboardController keyboardController;
    private RelativeLayout transactionViewHolder;
    private RelativeLayout overlayView;
    private TransactionListActivity.ResultCallback transactionListener;
    private ByteArrays cryptoService = FeidApplication.getInstance().getByteArrays();

    /**
     * Runs when the keyboard is dismissed. An empty PIN returns at once, with no callback and no
     * dismissal.
     */
    public void onKeyboardSubmit() {
        final byte[] pinBytes = keyboardController.getPinBytes();

        if (cryptoService.isEmpty(pinBytes)) {
            return;
        }

        final KeyPair2 keyPair = new KeyPair2(pinBytes);
        // The finally block dismisses the dialog and clears both the PIN and the key pair even
        // when the callback throws.
        try {
            transactionListener.onResult(keyPair);
        } finally {
            dismiss();
            keyboardController.clearPin();
            keyPair.clear();
        }
    }

    @SuppressLint("ValidFragment")
    private ConfirmTransactionFragment() {
    }

    /**
     * A view that already has a parent cannot be added to another, so it is detached from any
     * earlier parent first. Does nothing before a view has been set.
     */
    private void attachTransactionView() {
        if (transactionView == null) {
            return;
        }

        if (transactionView.getParent() != null) {
            ((ViewGroup) transactionView.getParent()).removeView(transactionView);
        }

        transactionViewHolder.addView(transactionView);
    }

    public static ConfirmTransactionFragment newInstance(AppCompatActivity activity) {
        ConfirmTransactionFragment fragment = new ConfirmTransactionFragment();
        // No-frame style with the dark overlay theme; cancelable lets the back press dismiss the
        // dialog.
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FragmentDarkOverlay);
        fragment.setCancelable(true);
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        overlayView = (RelativeLayout) inflater.inflate(R.layout.confirm_transaction_overlay,
                container);
        overlayView.setOnClickListener(v -> dismiss());

        transactionViewHolder = (RelativeLayout) overlayView.findViewById(R.id.transaction_view_holder);

        attachTransactionView();

        FrejaEidKeyboardView keyboardView = (FrejaEidKeyboardView) overlayView.findViewById(R.id.keyboardview);
        keyboardController = new PinKeyboardController(activity, keyboardView, true);
        keyboardController.setDismissListener(() -> onKeyboardSubmit());

        return overlayView;
    }

    public void show(TransactionListActivity.ResultCallback listener) {
        activity.runOnUiThread(() -> {
            transactionListener = listener;
            show(activity.getSupportFragmentManager(), TAG);
        });
    }

    public void showTransaction(final AbstractTransactionView transactionView,
                                final TransactionListActivity.ResultCallback listener) {
        activity.runOnUiThread(() -> {
            ConfirmTransactionFragment.this.transactionView = transactionView;
            transactionListener = listener;

            // Flushes pending fragment transactions so that isAdded also reflects a show issued
            // just before this call.
            activity.getSupportFragmentManager().executePendingTransactions();

            // When the dialog is already showing, the holder's old view is swapped for the new
            // one. Otherwise onCreateView attaches the view once the dialog is shown.
            if (isAdded()) {
                transactionViewHolder.removeAllViews();
                attachTransactionView();
            } else {
                show(activity.getSupportFragmentManager(), TAG);
            }
        });
    }
}
