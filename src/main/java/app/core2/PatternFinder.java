package app.core2;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.Detector;

import java.util.EnumMap;
import java.util.Map;

/** Finds the three finder patterns of a QR code, handing the search to zxing's detector. */
public final class PatternFinder {
    private final BitMatrix image;
    private final ResultPointCallback callback;

    public PatternFinder(BitMatrix image, ResultPointCallback callback) {
        this.image = image;
        this.callback = callback;
    }

    public Triple find(Map<DecodeHintType, ?> hints) throws NotFoundException {
        // A fresh map, so adding the callback never changes the caller's hints.
        Map<DecodeHintType, Object> detectHints = new EnumMap<>(DecodeHintType.class);
        if (hints != null) {
            detectHints.putAll(hints);
        }
        if (callback != null) {
            // Passed as a hint, the callback is told of each candidate point during detection.
            detectHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
        }
        DetectorResult result;
        try {
            result = new Detector(image).detect(detectHints);
        } catch (FormatException e) {
            // A format error becomes not-found, so callers handle a single failure type.
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint[] points = result.getPoints();
        // zxing lists the finder centres first as bottom-left, top-left and top-right. Any
        // alignment point follows them and is dropped here.
        return new Triple(points[0], points[1], points[2]);
    }
}
