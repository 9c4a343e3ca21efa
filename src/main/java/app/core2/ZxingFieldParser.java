package app.core2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/**
 * A {@link FieldParser} that hands the bits to zxing's RSS Expanded decoders, which pick the same
 * encodation method from the header as {@link FieldParser#create} does.
 */
public class ZxingFieldParser extends FieldParser {

    public ZxingFieldParser(BitVector information) {
        super(information);
    }

    @Override
    public String decodeContent() throws BarcodeNotFoundException, BarcodeChecksumException {
        try {
            // The bits are converted to zxing's bit array, and the decoder is chosen from the same
            // header bits that FieldParser.create uses.
            return AbstractExpandedDecoder.createDecoder(OneDReader.toBitArray(getInformation())).parseInformation();
        } catch (NotFoundException e) {
            throw BarcodeNotFoundException.getInstance();
        } catch (FormatException e) {
            throw BarcodeChecksumException.getInstance();
        }
    }
}
