/*
 * Takes each batch of barcodes decoded from a camera frame and passes every barcode that has a raw
 * text value to the owning CameraX scanner activity's onBarcodeDetected. It returns Unit so that
 * it can be used as a Kotlin function callback.
 */
package com.ralvivia.frejaeid.activities.general.qrScanner;

import app.core2.Checks;
import kotlin.jvm.functions.Function1;
import app.core2.RankedItem;
import kotlin.Unit;

import app.core.___9;

import java.util.List;

public final class CameraXBarcodeResultHandler extends RankedItem implements Function1<List<? extends com.google.mlkit.vision.barcode.Barcode>, Unit> {
    public final QrScannerCameraXActivity activity;

    @Override
    public Unit invoke(List<? extends com.google.mlkit.vision.barcode.Barcode> barcodes) {
        Checks.checkNotNullParameter(barcodes, ___9.___78(9289));

        for (com.google.mlkit.vision.barcode.Barcode it : barcodes) {
            String code = it.getRawValue();
            // A barcode with a null raw value is skipped. If one frame holds several codes, each
            // one is forwarded, and onBarcodeDetected then ignores all but the first until its
            // pending flag is cleared.
            if (code != null) {
                activity.onBarcodeDetected(code);
            }
        }

        return Unit.INSTANCE;
    }

    public CameraXBarcodeResultHandler(QrScannerCameraXActivity activity) {
        super(1);
        this.activity = activity;
    }
}
