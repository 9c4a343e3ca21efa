/*
 * Decodes a barcode image by trying an ordered list of format-specific readers and returning the
 * first result. setHints builds that list from a hint map and stores the map, which is passed to
 * each reader at decode time. Both decode overloads rebuild the list on every call. decodeLazy
 * reuses whatever list exists. reset forwards to each reader.
 */
package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements BarcodeDecoder {

    private BarcodeDecoder[] readers;
    /**
     * The hint map from the latest setHints call, possibly null.
     */
    private Map<DecodeHintType, ?> decode;

    private Result decodeWithReaders(BinaryBitmap image) throws NotFoundException {
        if (this.readers != null) {
            for (BarcodeDecoder reader : this.readers) {
                try {
                    // ReaderException covers not-found and other decoding failures. A reader that
                    // throws one is skipped in favour of the next.
                    return reader.decode(image, this.decode);
                } catch (ReaderException e) {
                    // try the next reader
                }
            }
        }
        // Reached when no reader list has been built yet or every reader failed.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        setHints(hints);
        return decodeWithReaders(image);
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException {
        setHints(null);
        return decodeWithReaders(image);
    }

    /**
     * Builds a hint-free list only on first use. Later calls keep the readers and hints from the
     * most recent setHints.
     */
    public Result decodeLazy(BinaryBitmap image) throws NotFoundException {
        if (readers == null) {
            setHints(null);
        }
        return decodeWithReaders(image);
    }

    public void setHints(Map<DecodeHintType, ?> hints) {
        this.decode = hints;
        // Only the presence of the TRY_HARDER key counts, not its value, so a mapping to false
        // still enables try-harder ordering.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // The POSSIBLE_FORMATS value is cast unchecked. A value that is not a Collection fails
        // here with ClassCastException.
        Collection<BarcodeFormat> formats = hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<BarcodeDecoder> readers = new ArrayList<>();
        if (formats != null) {
            // Any one of these 1D formats brings in a single MultiFormatOneDReader, and that
            // reader gets the full hint map.
            boolean addOneDReader =
                    formats.contains(BarcodeFormat.UPC_A) ||
                            formats.contains(BarcodeFormat.UPC_E) ||
                            formats.contains(BarcodeFormat.EAN_13) ||
                            formats.contains(BarcodeFormat.EAN_8) ||
                            formats.contains(BarcodeFormat.CODABAR) ||
                            formats.contains(BarcodeFormat.CODE_39) ||
                            formats.contains(BarcodeFormat.CODE_93) ||
                            formats.contains(BarcodeFormat.CODE_128) ||
                            formats.contains(BarcodeFormat.ITF) ||
                            formats.contains(BarcodeFormat.RSS_14) ||
                            formats.contains(BarcodeFormat.RSS_EXPANDED);
            // Put 1D readers upfront in "normal" mode
            if (addOneDReader && !tryHarder) {
                readers.add(new MultiFormatOneDReader(hints));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers.add(new QRCodeReader());
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers.add(new DataMatrixReader());
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers.add(new AztecReader());
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers.add(new PDF417Reader());
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers.add(new MaxiCodeReader());
            }
            // At end in "try harder" mode
            if (addOneDReader && tryHarder) {
                readers.add(new MultiFormatOneDReader(hints));
            }
        }
        // Falls back to every reader when formats is absent or names none of the formats handled
        // above. For example, hints holding only TRY_HARDER give QR, DataMatrix, Aztec, PDF417 and
        // MaxiCode first, with the 1D reader last.
        if (readers.isEmpty()) {
            if (!tryHarder) {
                readers.add(new MultiFormatOneDReader(hints));
            }
            readers.add(new QRCodeReader());
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new PDF417Reader());
            readers.add(new MaxiCodeReader());
            if (tryHarder) {
                readers.add(new MultiFormatOneDReader(hints));
            }
        }
        this.readers = (BarcodeDecoder[]) readers.toArray(new BarcodeDecoder[readers.size()]);
    }

    @Override
    public void reset() {
        // Before any setHints call there is no list, so this does nothing.
        if (readers != null) {
            for (BarcodeDecoder reader : readers) {
                reader.reset();
            }
        }
    }

}
