/*
 * Shows a non-cancelable overlay dialog that guides an NFC scan. Callers create it through
 * newInstance, call show, and push progress with setState. In updateViews each state picks the
 * title, image and instructions text. The cancel button dismisses the dialog and then notifies the
 * cancel listener. The later methods wrap the earlier ones under other names.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

public class NfcReader extends androidx.fragment.app.DialogFragment {

   public interface ScanCancelListener {
      void onCancel();
   }

   /**
    * In updateViews the first two values also set the title and image, while the later ones change
    * only the instructions text.
    */
   public enum NfcReadStatus {
      READY_FOR_SCANNING,
      STARTED_SCANNING,
      AUTHENTICATION_COMPLETED,
      PERSONAL_INFO_READ,
      PHOTO_READ
   }

   private static final String TAG = NfcReader.class.getSimpleName();

   private BaseActivity session;

   private TextView titleView;
   private TextView subtitleView;
   private ImageView imageView;
   private TextView instructionsView;

   /**
    * Kept even when no view exists, so onCreateView can render the latest state.
    */
   private NfcReadStatus state = NfcReadStatus.READY_FOR_SCANNING;

   private ScanCancelListener cancelListener;

   /**
    * Set by dismiss and cleared by show, so it reflects whichever of the two ran last.
    */
   private boolean dismissed = false;

   private void updateViews() {
      String message = NativeBridge.___78(9043);
      String instructions;

      // The last three cases keep the title and image from an earlier state. STARTED_SCANNING
      // moves into the instructions the same text that READY_FOR_SCANNING put in the subtitle.
      switch (state) {
         case READY_FOR_SCANNING:
            titleView.setText(getString(R.string.nfc_systemPopup_scanningInProgress_androidSubtitle));
            subtitleView.setText(message);
            imageView.setImageDrawable(ResourceUtils.getDrawable(requireContext(), R.drawable.nfc_start_reading_illustration));
            instructions = getString(R.string.nfc_systemPopup_scanningInProgress_subtitle);
            break;
         case STARTED_SCANNING:
            titleView.setText(getString(R.string.nfc_systemPopup_scanningInProgress_androidTitle));
            imageView.setImageDrawable(ResourceUtils.getDrawable(requireContext(), R.drawable.nfc_stay_still_illustration));
            instructions = message;
            break;
         case AUTHENTICATION_COMPLETED:
            instructions = getString(R.string.nfc_systemPopup_scanningInProgress_description_1);
            break;
         case PERSONAL_INFO_READ:
            instructions = getString(R.string.nfc_systemPopup_scanningInProgress_description_2);
            break;
         case PHOTO_READ:
            instructions = getString(R.string.nfc_systemPopup_scanningInProgress_description_3);
            break;
         default:
            return;
      }

      instructionsView.setText(instructions);
   }

   /**
    * Each show restarts at READY_FOR_SCANNING and clears the dismissed flag after showing.
    */
   public void show() {
      // Skipping a dialog that is already added avoids adding the fragment twice under TAG.
      if (isAdded()) return;
      state = NfcReadStatus.READY_FOR_SCANNING;
      if (isAdded()) updateViews();
      show(session.getSupportFragmentManager(), TAG);
      dismissed = false;
   }

   @SuppressLint("ValidFragment")
   private NfcReader() {
      //only newInstance() can create instance
   }

   public static NfcReader newInstance(BaseActivity session) {
      NfcReader ret = new NfcReader();
      // Retaining the instance keeps the state across activity recreation. Being non-cancelable
      // means back presses and outside touches do not close it, which leaves the cancel button as
      // the user's way out.
      ret.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, R.style.FragmentDarkOverlay);

      ret.setRetainInstance(true);
      ret.setCancelable(false);
      ret.session = session;
      return ret;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // After recreation the retained fragment picks up the new activity, so show uses that
      // activity's fragment manager.
      if (context instanceof BaseActivity) session = (BaseActivity) context;
   }

   @Override
   public void dismiss() {
      super.dismiss();
      dismissed = true;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.layout_nfc_dialog, container);

      ((TextView) view.findViewById(R.id.nfc_dialog_cancel_btn)).setOnClickListener(v -> {
         // Dismissing before the callback means the listener already sees isDismissed as true.
         dismiss();
         if (cancelListener != null) cancelListener.onCancel();
      });

      titleView = view.findViewById(R.id.nfc_dialog_title);
      subtitleView = view.findViewById(R.id.nfc_dialog_subtitle);
      imageView = view.findViewById(R.id.nfc_dialog_instructions_image);
      instructionsView = view.findViewById(R.id.nfc_dialog_instructions_text);

      // Applies whatever state was set before the view existed.
      updateViews();

      return view;
   }

   public boolean isDismissed() {
      return dismissed;
   }

   /**
    * The state is always stored, but the views refresh here only when isAdded() is true; otherwise X
    * applies it when it builds the view.
    */
   public void setState(NfcReadStatus state) {
      this.state = state;
      if (isAdded()) updateViews();
   }

   public void setCancelListener(ScanCancelListener listener) {
      cancelListener = listener;
   }

   // Other names the NFC screens use for the same actions.

   /** Told when the user closes the scan dialog. */
   public interface CloseListener {
      void onClose();
   }

   /**
    * Adapts the close listener to the cancel listener, replacing any cancel listener set before.
    */
   public void setCloseListener(CloseListener listener) {
      setCancelListener(listener::onClose);
   }

   public void showDialog() {
      show();
   }

   /**
    * Guarded by isAdded, so dismissing a dialog that is not showing does nothing.
    */
   public void dismissDialog() {
      if (isAdded()) {
         dismiss();
      }
   }

   public void close() {
      dismissDialog();
   }

   public boolean isActive() {
      return isAdded();
   }

   public boolean isStopped() {
      return isDismissed();
   }

   public void updateStatus(NfcReadStatus status) {
      setState(status);
   }
}
