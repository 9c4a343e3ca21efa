/*
 * Chooses the one-dimensional readers once, from the POSSIBLE_FORMATS hint. decodeRow tries them
 * in order and returns the first result, and reset is forwarded to every reader. Without a usable
 * hint, every reader is used in a fixed order.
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

public final class MultiFormatOneDReader extends OneDReader {

    private final OneDReader[] readers;

    public MultiFormatOneDReader(Map<DecodeHintType,?> hints) {
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
            (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            // Only the presence of the hint counts, so any value, even Boolean.FALSE, turns the
            // Code 39 check digit on.
            boolean useCode39CheckDigit = hints != null &&
            hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        Collection<OneDReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
          // One BarcodeReaderChain covers all four UPC and EAN formats and is added at most once.
          if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
              possibleFormats.contains(BarcodeFormat.UPC_A) ||
              possibleFormats.contains(BarcodeFormat.EAN_8)  ||
              possibleFormats.contains(BarcodeFormat.UPC_E)) {
            readers.add(new BarcodeReaderChain(hints));
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
            readers.add(new Code39Reader(useCode39CheckDigit));
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
            readers.add(new Code93Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
            readers.add(new Code128Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.ITF)) {
            readers.add(new ItfReader());
          }
          if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
            readers.add(new CodabarReader());
          }
          if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
            readers.add(new Rss14Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
            readers.add(new RssExpandedReader());
          }
        }
        // The list is empty when there are no hints, no format hint, or only formats that none of
        // these readers handle, such as a request for QR_CODE alone. Every reader is then added,
        // and the Code 39 check digit stays off.
        if (readers.isEmpty()) {
          readers.add(new BarcodeReaderChain(hints));
          readers.add(new Code39Reader(false));
          readers.add(new CodabarReader());
          readers.add(new Code93Reader());
          readers.add(new Code128Reader());
          readers.add(new ItfReader());
          readers.add(new Rss14Reader());
          readers.add(new RssExpandedReader());
        }
        this.readers = readers.toArray(new OneDReader[readers.size()]);
    }

    @Override
    public Result decodeRow(int rowNumber,
                            BitVector row,
                            Map<DecodeHintType,?> hints) throws NotFoundException {
        OneDReader[] readers = this.readers;
        for (OneDReader reader : readers) {
            try {
                // The first reader that does not throw wins, so the order of the list decides
                // which format a row is read as.
                return reader.decodeRow(rowNumber, row, hints);
            } catch (ReaderException re) {
                // continue
            }
        }

        // Reached only when every reader failed; the reason each reader gave is dropped.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        OneDReader[] readers = this.readers;
        for (OneDReader reader : readers) {
            reader.reset();
        }
    }

}
