package app.core2;

import com.microblink.view.recognition.RecognizerRunnerView;

/** Holds a viewfinder overlay made for a recognizer view, with thin corner marks. */
public final class ViewConfigHolder extends ConfigHolder2 {
    public ViewConfigHolder(RecognizerRunnerView view) {
        ScanSession drawer = new ScanSession(view.getContext());
        drawer.useThinScale();
        // The orientation is read once, when the holder is built, so the overlay keeps it even if
        // the screen turns later.
        config = new RecognizerOverlay(view.getContext(), drawer, 0.1, 0.1, view.getHostScreenOrientation());
    }
}
