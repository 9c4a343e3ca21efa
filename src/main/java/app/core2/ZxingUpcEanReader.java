package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.oned.UPCEANReader;

import java.util.Map;

/** A {@link RowReader} that hands rows, with their start guard, to one of zxing's UPC/EAN readers. */
public class ZxingUpcEanReader extends RowReader {
    private final UPCEANReader delegate;

    protected ZxingUpcEanReader(UPCEANReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decodeRowImpl(int rowNumber, BitVector row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // The start guard range the caller found is passed on, so the zxing reader does not search
        // for it again.
        return delegate.decodeRow(rowNumber, toBitArray(row), startGuardRange, hints);
    }
}
