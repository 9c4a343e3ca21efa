package core;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** ZXing's capture manager for an in-app scanner: a scanned code goes to the screen instead of ending the activity. */
public class ZxingCaptureController extends CaptureManager {
    /** Receives the text of each scanned barcode. */
    public interface ResultCallback {
        void onBarcodeScanned(String code);
    }

    private final ResultCallback callback;
    private final DecoratedBarcodeView barcodeView;

    /**
     * callback must not be null, because every scan calls it.
     */
    public ZxingCaptureController(Activity activity, DecoratedBarcodeView barcodeView, ResultCallback callback) {
        super(activity, barcodeView);
        this.barcodeView = barcodeView;
        this.callback = callback;
    }

    /**
     * Overrides CaptureManager's default, which hands the scan back as the activity's result and
     * finishes.
     */
    @Override
    protected void returnResult(BarcodeResult rawResult) {
        // This runs before decode() restarts scanning, so the callback sees this code first.
        callback.onBarcodeScanned(rawResult.getText());
        // Scanning goes on, so the next code can be read once the screen is done with this one.
        decode();
    }

    @Override
    protected void closeAndFinish() {
        // The scanner is part of the app's screens and stays open.
    }
}
