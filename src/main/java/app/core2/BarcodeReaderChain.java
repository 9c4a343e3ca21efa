/*
 * Decodes one row of a product-code barcode by trying a list of row readers in turn and returning
 * the first one that succeeds. The constructor picks the readers from the POSSIBLE_FORMATS hint
 * and falls back to EAN-13, EAN-8 and UPC-E when the hint names none of them. decodeRow finds the
 * start guard once and hands it to each reader. It reports an EAN-13 result whose text starts with
 * '0' as UPC-A when the hint allows UPC-A, and reset forwards to every reader.
 */
package app.core2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class BarcodeReaderChain extends OneDReader {
    /**
     * Set once in the constructor and never empty; its order is the order in which readers are
     * tried.
     */
    private final RowReader[] readers;

    public BarcodeReaderChain(Map<DecodeHintType, ?> map) {
        Collection collection;
        if (map == null) {
            collection = null;
        } else {
            collection = (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        }
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // UpcAReader is added only when EAN-13 is not requested; when EAN-13 is present, UPC-A
            // codes come back through the leading-zero rewrite in decodeRow.
            if (collection.contains(BarcodeFormat.EAN_13)) {
                arrayList.add(new Ean13Reader());
            } else if (collection.contains(BarcodeFormat.UPC_A)) {
                arrayList.add(new UpcAReader());
            }
            if (collection.contains(BarcodeFormat.EAN_8)) {
                arrayList.add(new Ean8Reader());
            }
            if (collection.contains(BarcodeFormat.UPC_E)) {
                arrayList.add(new UpcEReader());
            }
        }
        // Reached with no hint at all, or with a hint that names none of the four formats, for
        // example only QR_CODE.
        if (arrayList.isEmpty()) {
            arrayList.add(new Ean13Reader());
            arrayList.add(new Ean8Reader());
            arrayList.add(new UpcEReader());
        }
        this.readers = (RowReader[]) arrayList.toArray(new RowReader[arrayList.size()]);
    }

    @Override
    public Result decodeRow(int i, BitVector bitVector, Map<DecodeHintType, ?> map) throws NotFoundException {
        boolean upcAAllowed;
        BarcodeFormat barcodeFormat = BarcodeFormat.UPC_A;
        // Computed once and passed to every reader in the loop below.
        int[] computeStartGuard = RowReader.computeStartGuard(bitVector);
        for (RowReader rowReader : this.readers) {
            try {
                // The first reader that returns without a ReaderException decides the result, and
                // a failure falls through to the next reader.
                Result decodeRowImpl = rowReader.decodeRowImpl(i, bitVector, computeStartGuard, map);
                // An EAN-13 code with a leading zero is reported as UPC-A when UPC-A is allowed
                boolean ean13WithLeadingZero = decodeRowImpl.getBarcodeFormat() == BarcodeFormat.EAN_13 && decodeRowImpl.getText().charAt(0) == '0';
                // The hint is read from the map passed to decodeRow, not from the map given to the
                // constructor.
                Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
                // When a hint exists and omits UPC-A, the decoded result is returned unchanged,
                // even if its text has a leading zero.
                if (collection != null && !collection.contains(barcodeFormat)) {
                    upcAAllowed = false;
                    if (ean13WithLeadingZero && upcAAllowed) {
                        Result result = new Result(decodeRowImpl.getText().substring(1), decodeRowImpl.getRawBytes(), decodeRowImpl.getResultPoints(), barcodeFormat);
                        result.putAllMetadata(decodeRowImpl.getResultMetadata());
                        return result;
                    }
                    return decodeRowImpl;
                }
                upcAAllowed = true;
                // For example, EAN-13 text 0012345678905 becomes UPC-A text 012345678905, with the
                // same raw bytes and points and with the metadata copied over.
                if (ean13WithLeadingZero) {
                    Result result2 = new Result(decodeRowImpl.getText().substring(1), decodeRowImpl.getRawBytes(), decodeRowImpl.getResultPoints(), barcodeFormat);
                    result2.putAllMetadata(decodeRowImpl.getResultMetadata());
                    return result2;
                }
                return decodeRowImpl;
            } catch (ReaderException ignored) {
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        // Forwards reset to each reader in chain order.
        for (RowReader rowReader : this.readers) {
            rowReader.reset();
        }
    }
}
