package core;

import android.media.Image;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import app.core2.ImageAnalysis;
import app.core2.ImageProxy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reads barcodes from camera frames with ML Kit and hands each frame's barcodes to the result handler. */
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    private final Function1<? super List<Barcode>, Unit> onBarcodes;
    private final BarcodeScanner scanner = BarcodeScanning.getClient();

    public BarcodeAnalyzer(Function1<? super List<Barcode>, Unit> onBarcodes) {
        this.onBarcodes = onBarcodes;
    }

    /** The frame is closed once ML Kit is done with it, so the camera can deliver the next one. */
    @Override
    public void analyze(final ImageProxy frame) {
        Image image = frame.getImage();
        // Without a media image there is nothing to scan, so the frame is closed at once and the
        // camera can go on delivering.
        if (image == null) {
            frame.close();
            return;
        }
        // The rotation lets ML Kit read codes in a frame whose orientation differs from the
        // screen's.
        InputImage input = InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees());
        // Closing in the complete listener runs after success and failure alike; onBarcodes is
        // called only on success, possibly with an empty list.
        scanner.process(input)
                .addOnSuccessListener(barcodes -> onBarcodes.invoke(barcodes))
                .addOnCompleteListener(task -> frame.close());
    }
}
