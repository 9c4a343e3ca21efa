package app.core2;

/** Overlay controller of a document scan: the scan options, the recognizer view's listener and the presenter. */
public class ScanOverlayController extends OverlayController {
    private final ScanOptions options;
    private final com.microblink.view.recognition.c scanResultListener;
    private final OverlayPresenter presenter;

    /**
     * All three are set once here and never replaced; null is not checked.
     */
    public ScanOverlayController(ScanOptions options, com.microblink.view.recognition.c scanResultListener,
                                 OverlayPresenter presenter) {
        this.options = options;
        this.scanResultListener = scanResultListener;
        this.presenter = presenter;
    }

    public ScanOptions getOptions() {
        return options;
    }

    public com.microblink.view.recognition.c getScanResultListener() {
        return scanResultListener;
    }

    public OverlayPresenter getPresenter() {
        return presenter;
    }
}
