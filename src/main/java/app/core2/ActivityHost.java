package app.core2;

import android.app.Activity;

import com.microblink.view.recognition.RecognizerRunnerView;

/** The scanning screen as seen by a {@link RecognizerContract}: its activity, camera view and listeners. */
public interface ActivityHost {
    Activity getActivity();

    RecognizerRunnerView getRecognizerView();

    /**
     * Listeners registered here belong to this screen, which the contract reaches only through
     * this host.
     */
    void registerCameraListener(CameraListener2 listener);

    void registerLifecycleCallback(RecognizerLifecycleCallback callback);

    void setLayoutResId(int layoutResId);
}
