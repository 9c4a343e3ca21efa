package com.ralvivia.frejaeid.activities.general.qrScanner;

import app.core2.Checks;
import kotlin.jvm.functions.Function1;
import app.core2.RankedItem;
import kotlin.Unit;

import app.core.___9;

import java.util.List;

/**
 * Receives barcode lists from the analyzer and passes each decoded string to the activity. Entries
 * with no string value are skipped.
 */
public final class CameraXBarcodeResultHandler extends RankedItem implements Function1<List<? extends com.google.mlkit.vision.barcode.a>, Unit> {
    public final QrScannerCameraXActivity activity;

    @Override
    public Unit c(List<? extends com.google.mlkit.vision.barcode.a> barcodes) {
        Checks.checkNotNullParameter(barcodes, ___9.___78(9289));

        for (com.google.mlkit.vision.barcode.a it : barcodes) {
            String code = it.a();
            if (code != null) {
                // Every barcode in a frame is forwarded; the activity's pending flag drops all but
                // the first.
                activity.onBarcodeDetected(code);
            }
        }

        return Unit.a;
    }

    public CameraXBarcodeResultHandler(QrScannerCameraXActivity activity) {
        super(1);
        this.activity = activity;
    }
}
