package app.core2;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR-code detector for the camera-source scanner (stands in for the vision library's barcode
 * detector). Each frame is decoded with ZXing; a found code is handed to the processor as a
 * {@link PlaceReport} (the barcode record: code = format, name = raw value, address = display
 * value) under id 0, so a code that stays in view is reported once until it leaves the frame.
 */
public class BarcodeDetector extends a32<PlaceReport> {
    /** Format code of a QR code in the barcode record. */
    public static final int FORMAT_QR_CODE = 256;

    private final QRCodeReader reader = new QRCodeReader();
    /**
     * TRY_HARDER spends more time per frame for better detection.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private DetectionProcessor processor;
    private volatile boolean released;

    BarcodeDetector() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** The processor that receives the codes found in each frame. */
    public void setProcessor(DetectionProcessor processor) {
        this.processor = processor;
    }

    /** Whether the detector can be used (always true: ZXing needs no download). */
    public boolean isOperational() {
        // False once released.
        return !released;
    }

    /** Finds the QR codes in one frame, keyed by id (empty when none). */
    public SparseArray<PlaceReport> detect(b32 frame) {
        SparseArray<PlaceReport> found = new SparseArray<>();
        LuminanceSource source = toLuminance(frame);
        if (source == null) {
            return found;
        }
        try {
            // ZXing throws when no code is found, which leaves found empty.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            String text = result.getText();
            PlaceReport report = new PlaceReport();
            report.code = FORMAT_QR_CODE;
            report.name = text;
            report.address = text;
            report.data = result.getRawBytes();
            // At most one code per frame, always under key 0.
            found.put(0, report);
        } catch (Exception notFound) {
            // no code in this frame
        } finally {
            // The reader is reset in all cases, so one frame's state never reaches the next.
            reader.reset();
        }
        return found;
    }

    @Override
    public void c(b32 frame) {
        // Frames that arrive after release are dropped.
        if (released) {
            return;
        }
        SparseArray<PlaceReport> found = detect(frame);
        // Read once, so the null check and the call use the same processor.
        DetectionProcessor target = processor;
        if (target != null) {
            target.receiveDetections(found);
        }
    }

    @Override
    public void d() {
        // Set before the processor is released, so frames arriving during release are dropped.
        released = true;
        DetectionProcessor target = processor;
        if (target != null) {
            target.release();
        }
    }

    /** Same as d(). */
    public void release() {
        d();
    }

    private static LuminanceSource toLuminance(b32 frame) {
        if (frame == null) {
            return null;
        }
        Bitmap bitmap = frame.a();
        // When the frame gives a bitmap, its pixels are used and the byte buffer is not read.
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            return new RGBLuminanceSource(w, h, pixels);
        }
        ByteBuffer buffer = frame.b();
        int w = frame.getWidth();
        int h = frame.getHeight();
        // Without a buffer or with an empty size there is nothing to decode.
        if (buffer == null || w <= 0 || h <= 0) {
            return null;
        }
        byte[] data;
        // The backing array is used directly only when it starts at offset 0; otherwise the bytes
        // are copied.
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            data = buffer.array();
        } else {
            // The copy reads from position 0 without moving the frame's own buffer.
            ByteBuffer copy = buffer.duplicate();
            copy.rewind();
            data = new byte[copy.remaining()];
            copy.get(data);
        }
        // Fewer than w*h bytes cannot hold the full luminance plane.
        if (data.length < w * h) {
            return null;
        }
        // NV21: the first w*h bytes are the luminance plane.
        return new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
    }
}
